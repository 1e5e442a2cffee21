// Stand-in for com.google.android.material.bottomsheet.BottomSheetDragHandleView (Material components, not
// served on Maven Central): only the static member that the app's lambda file (MultiCallback) names.
package com.google.android.material.bottomsheet;

import android.view.View;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Not a View here, unlike Material's drag handle.
 */
public class BottomSheetDragHandleView {
    public static boolean a(BottomSheetDragHandleView handle, View view,
            AccessibilityViewCommand.CommandArguments arguments) {
        return false;
    }
}
