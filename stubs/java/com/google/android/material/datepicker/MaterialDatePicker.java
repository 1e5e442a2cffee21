// Stand-in for com.google.android.material.datepicker.MaterialDatePicker (Material components, not served on
// Maven Central): only the static member that the app's lambda file (ClickActionListener) names.
package com.google.android.material.datepicker;

import android.view.View;

/**
 * Not a DialogFragment here, unlike Material's.
 */
public class MaterialDatePicker {
    public static void c(MaterialDatePicker picker, View view) {
    }
}
