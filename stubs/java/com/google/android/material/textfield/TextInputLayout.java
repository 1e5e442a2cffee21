// Stand-in for com.google.android.material.textfield.TextInputLayout (Material components, not served on Maven
// Central): a vertical LinearLayout around an EditText that keeps the hint (shown on the EditText), the start
// and end icons (shown as the EditText's compound drawables) and an error text shown under it while enabled.
// In the dropdown-menu end icon mode (app:endIconMode), a tap on its AutoCompleteTextView opens the list.
package com.google.android.material.textfield;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    private static final int END_ICON_DROPDOWN_MENU = 3;
    private EditText editText;
    private CharSequence hint;
    private CharSequence error;
    private boolean errorEnabled;
    private TextView errorView;
    private int startIconRes;
    private int endIconRes;
    private int endIconMode;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        if (attrs != null) {
            int modeAttr = context.getResources().getIdentifier("endIconMode", "attr", context.getPackageName());
            // Only android:hint and app:endIconMode are read from XML, whereas Material's layout
            // also reads its icon, error, helper and box attributes.
            TypedArray a = context.obtainStyledAttributes(attrs, new int[] {android.R.attr.hint, modeAttr});
            hint = a.getText(0);
            endIconMode = a.getInt(1, 0);
            a.recycle();
        }
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        // A second EditText is simply added as a plain child, whereas Material's layout throws
        // IllegalArgumentException for it.
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            if (hint != null) {
                editText.setHint(hint);
            } else {
                hint = editText.getHint();
            }
            applyIcons();
            // No arrow icon is shown for this mode, unlike Material's dropdown-menu end icon.
            if (endIconMode == END_ICON_DROPDOWN_MENU && child instanceof AutoCompleteTextView) {
                child.setOnClickListener(v -> ((AutoCompleteTextView) v).showDropDown());
            }
        }
        super.addView(child, index, params);
        if (errorView != null && child != errorView) {
            // The error line stays under the field.
            bringChildToFront(errorView);
        }
    }

    public void setHint(CharSequence hint) {
        this.hint = hint;
        if (editText != null) {
            editText.setHint(hint);
        }
    }

    /** Turning errors off hides and clears the error text. */
    public void setErrorEnabled(boolean enabled) {
        if (errorEnabled == enabled) {
            return;
        }
        errorEnabled = enabled;
        if (!enabled) {
            error = null;
        }
        updateErrorView();
    }

    /** A non-empty error turns errors on; null or empty clears the shown error. */
    public void setError(CharSequence error) {
        if (error != null && error.length() > 0) {
            errorEnabled = true;
            this.error = error;
        } else {
            this.error = null;
        }
        updateErrorView();
    }

    public CharSequence getError() {
        return errorEnabled ? error : null;
    }

    public void setStartIconDrawable(int resId) {
        startIconRes = resId;
        applyIcons();
    }

    public void setEndIconDrawable(int resId) {
        endIconRes = resId;
        applyIcons();
    }

    private void applyIcons() {
        if (editText != null) {
            editText.setCompoundDrawablesRelativeWithIntrinsicBounds(startIconRes, 0, endIconRes, 0);
        }
    }

    private void updateErrorView() {
        boolean show = errorEnabled && error != null;
        if (show && errorView == null) {
            errorView = new TextView(getContext());
            // The colour and 12sp size are fixed, whereas Material's layout takes them from the
            // theme's error appearance.
            errorView.setTextColor(Color.rgb(0xB0, 0x00, 0x20));
            errorView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
            super.addView(errorView, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        if (errorView != null) {
            errorView.setText(show ? error : null);
            errorView.setVisibility(show ? VISIBLE : GONE);
        }
    }
}
