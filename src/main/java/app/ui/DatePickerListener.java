/*
 * Writes the date picked in a date dialog into a PEditText's input field as DD-MM-YYYY.
 */
package app.ui;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Locale;

import ser.dhanu.sec_evoting.edittext.PEditText;

public final class DatePickerListener implements DatePickerDialog.OnDateSetListener {

    public final PEditText editText;

    public DatePickerListener(PEditText editText) {
        this.editText = editText;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int dayOfMonth) {
        // The dialog's month is zero-based, hence the +1. Day 5, month 0, year 2024 gives
        // "05012024", which the dashes turn into "05-01-2024".
        String dateStr = String.format(Locale.getDefault(), "%02d%02d%02d", dayOfMonth, month + 1, year);
        String formattedDate = dateStr.substring(0, 2) + "-" + dateStr.substring(2, 4) + "-" + dateStr.substring(4, 8);
        editText.inputField.setText(formattedDate);
    }
}
