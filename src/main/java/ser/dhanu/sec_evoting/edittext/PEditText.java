/*
 * Wraps one AppCompatEditText in a LinearLayout and styles it from layout attributes read in a
 * fixed index order. The constructor reads every attribute, sets the initial text and recycles the
 * array. Only then does it attach behaviour chosen from the input type: a date watcher with a
 * picker dialog, a click handler for an unfocusable field, or a prefix watcher for phones. getText
 * reads the inner field, which holds all the content.
 */
package ser.dhanu.sec_evoting.edittext;

import app.callbacks.ClickActionListener;
import app.session.StyleableIds;
import app.ui.DatePickerListener;
import app.ui.DateTextWatcher;
import app.ui.PrefixTextWatcher;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatEditText;

import java.util.Calendar;

/**
 * A boxed text field. Its input type picks the behaviour: a date field is kept as DD-MM-YYYY and
 * a tap opens the date picker; a field with input type none opens the search sheet on a tap; a
 * phone field keeps the prefix given as its tag.
 */
public class PEditText extends LinearLayout {
    /**
     * The screen the field sits on; the search sheet is shown through its fragment manager.
     */
    public Context hostContext;
    /**
     * The inner field that every attribute styles and that holds the text; the outer layout only
     * contains it.
     */
    public AppCompatEditText inputField;

    public PEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        hostContext = context;
        inputField = new AppCompatEditText(context);
        addView(inputField, new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        // Indices follow StyleableIds.themeAttrIds: 0-17 are framework attributes, 18-21 the app's.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, StyleableIds.themeAttrIds, 0, 0);
        // Index 0 is the enabled flag; a field is enabled unless the attribute says otherwise.
        inputField.setEnabled(typedArray.getBoolean(0, true));
        if (typedArray.hasValue(1)) {
            inputField.setTextSize(TypedValue.COMPLEX_UNIT_PX, typedArray.getDimensionPixelSize(1, 0));
        }
        // Keeps the current typeface and applies only the style from index 2, plain if unset.
        inputField.setTypeface(inputField.getTypeface(), typedArray.getInt(2, Typeface.NORMAL));
        if (typedArray.hasValue(3)) {
            inputField.setTextColor(typedArray.getColorStateList(3));
        }
        if (typedArray.hasValue(4)) {
            inputField.setHintTextColor(typedArray.getColorStateList(4));
        }
        inputField.setGravity(typedArray.getInt(5, Gravity.START | Gravity.CENTER_VERTICAL));
        inputField.setTag(typedArray.getString(6));
        // Without a background of its own, the field is a box of boxColor with cornerRadius corners.
        Drawable background = typedArray.getDrawable(7);
        if (background == null) {
            GradientDrawable box = new GradientDrawable();
            box.setColor(typedArray.getColor(18, Color.TRANSPARENT));
            box.setCornerRadius(typedArray.getDimension(19, 0));
            background = box;
        }
        // Clears the layout's own background so the box is drawn only once, by the inner field.
        setBackground(null);
        inputField.setBackground(background);
        inputField.setHint(typedArray.getString(9));
        if (typedArray.hasValue(10)) {
            inputField.setMaxLines(typedArray.getInt(10, 1));
        }
        if (typedArray.hasValue(11)) {
            inputField.setLines(typedArray.getInt(11, 1));
        }
        if (typedArray.hasValue(12)) {
            // This array replaces any filters the field already had, so the length limit is the
            // only one.
            inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(typedArray.getInt(12, 0))});
        }
        // Defaults to plain text, which matches none of the three branches below.
        int inputType = typedArray.getInt(13, InputType.TYPE_CLASS_TEXT);
        inputField.setInputType(inputType);
        inputField.setImeOptions(typedArray.getInt(14, EditorInfo.IME_ACTION_DONE));
        inputField.setAllCaps(typedArray.getBoolean(15, false));
        // Relative bounds put index 16 at the start and index 17 at the end, so they swap sides in
        // right-to-left layouts.
        inputField.setCompoundDrawablesRelativeWithIntrinsicBounds(typedArray.getDrawable(16), null, typedArray.getDrawable(17), null);
        if (typedArray.hasValue(20)) {
            inputField.setCompoundDrawableTintList(typedArray.getColorStateList(20));
        }
        // Read before recycle, because the TypedArray must not be used after it is recycled.
        boolean upToToday = typedArray.getBoolean(21, false);
        // The text goes in before the watchers, so it is not reformatted or prefixed.
        inputField.setText(typedArray.getString(8));
        typedArray.recycle();

        // Only the class bits are compared, so any date or time variation takes this branch. Input
        // type none is compared whole, and because it is zero any extra flag fails that test.
        if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_DATETIME) {
            inputField.addTextChangedListener(new DateTextWatcher(inputField));
            Calendar today = Calendar.getInstance();
            // The picker starts on today's year, month and day.
            DatePickerDialog datePickerDialog = new DatePickerDialog(context, new DatePickerListener(this),
                    today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
            if (upToToday) {
                // Days after this moment cannot be picked, so the latest date allowed is today.
                datePickerDialog.getDatePicker().setMaxDate(today.getTimeInMillis());
            }
            inputField.setOnClickListener(new ClickActionListener(5, datePickerDialog));
        } else if (inputType == InputType.TYPE_NULL) {
            // Nothing is typed here, so the first tap is a click rather than a focus change.
            inputField.setFocusable(false);
            inputField.setOnClickListener(new ClickActionListener(6, this));
        } else if ((inputType & InputType.TYPE_MASK_CLASS) == InputType.TYPE_CLASS_PHONE) {
            inputField.addTextChangedListener(new PrefixTextWatcher(inputField));
        }
    }

    /**
     * Converts the editable text to a String, so an empty field gives an empty string.
     */
    public String getText() {
        return inputField.getText().toString();
    }
}
