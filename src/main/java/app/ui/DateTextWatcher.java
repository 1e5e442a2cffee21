/*
 * Masks an edit text as DD-MM-YYYY while the user types. Each change is cut to its digits. Fewer
 * than eight digits are padded with the letters of "DDMMYYYY". At eight digits the value is
 * clamped to a real date between 1900 and 2100. The result is then written back with dashes. The
 * watcher unregisters itself around that write so the write does not re-enter it.
 */
package app.ui;

import android.text.Editable;
import android.text.TextWatcher;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Calendar;
import java.util.Locale;

public final class DateTextWatcher implements TextWatcher {

    /**
     * Holds the last text this watcher wrote; a change equal to it is ignored.
     */
    public String lastText = "";
    public final Calendar calendar = Calendar.getInstance();
    public final AppCompatEditText editText;

    public DateTextWatcher(AppCompatEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        try {
            if (!charSequence.toString().equals(lastText)) {
                // The watcher is re-added after the write, or in the catch block if a step throws.
                editText.removeTextChangedListener(this);
                // Drops every non-digit, so "12-0M-YYYY" becomes "120".
                String digitsOnly = charSequence.toString().replaceAll("[^\\d.]|\\.", "");
                String lastDigitsOnly = lastText.replaceAll("[^\\d.]|\\.", "");
                int digitCount = digitsOnly.length();
                // The caret goes after the last digit, plus one position for each dash passed.
                // Three digits give position 4, just after "12-0".
                int selectionPosition = digitCount;
                // One extra position for each separator already passed
                for (int separator = 2; separator <= digitCount && separator < 6; separator += 2) {
                    selectionPosition++;
                }
                // The same digits as before mean only non-digits changed, so the caret steps back
                // one.
                if (digitsOnly.equals(lastDigitsOnly)) {
                    selectionPosition--;
                }
                if (digitsOnly.length() < 8) {
                    // "120" becomes "120MYYYY", which is shown as "12-0M-YYYY".
                    digitsOnly = digitsOnly + "DDMMYYYY".substring(digitsOnly.length());
                } else {
                    // Only the first eight digits are read; any extra ones are lost.
                    int day = Integer.parseInt(digitsOnly.substring(0, 2));
                    int month = Integer.parseInt(digitsOnly.substring(2, 4));
                    int year = Integer.parseInt(digitsOnly.substring(4, 8));
                    if (month < 1) {
                        month = 1;
                    } else if (month > 12) {
                        month = 12;
                    }
                    if (year < 1900) {
                        year = 1900;
                    } else if (year > 2100) {
                        year = 2100;
                    }
                    // The year and month must be set before getActualMaximum is asked for that
                    // month's day count.
                    calendar.set(year, month - 1, 1);
                    // 31-02-2023 has its day cut to 28.
                    if (day > calendar.getActualMaximum(Calendar.DAY_OF_MONTH)) {
                        day = calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
                    }
                    digitsOnly = String.format(Locale.getDefault(), "%02d%02d%02d", day, month, year);
                }
                String formattedDate = digitsOnly.substring(0, 2) + "-" + digitsOnly.substring(2, 4) + "-" + digitsOnly.substring(4, 8);
                selectionPosition = selectionPosition < 0 ? 0 : selectionPosition;
                lastText = formattedDate;
                editText.setText(formattedDate);
                // The caret is capped at the formatted length of ten.
                editText.setSelection(selectionPosition >= lastText.length() ? lastText.length() : selectionPosition);
                editText.addTextChangedListener(this);
            }
        } catch (Exception e) {
            e.printStackTrace();
            editText.addTextChangedListener(this);
        }
    }
}
