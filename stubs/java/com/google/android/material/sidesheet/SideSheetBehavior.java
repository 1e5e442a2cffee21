// Stand-in for com.google.android.material.sidesheet.SideSheetBehavior (Material components, not served on
// Maven Central): only the static member that the app's lambda file
// (androidx.camera.core.imagecapture.IntValueTask) names.
package com.google.android.material.sidesheet;

/**
 * Not a CoordinatorLayout behavior here, unlike Material's.
 */
public class SideSheetBehavior {
    public static void b(SideSheetBehavior behavior, int state) {
    }
}
