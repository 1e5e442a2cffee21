// Stand-in for com.google.android.material.datepicker.DateSelector (Material components, not served on Maven
// Central): only the static member that the app's lambda file (TaskRunnable) names.
package com.google.android.material.datepicker;

import android.widget.EditText;

/**
 * Neither generic nor Parcelable here, unlike Material's.
 */
public interface DateSelector {
    static void c(EditText editText) {
    }
}
