// Stand-in for com.google.android.material.bottomappbar.BottomAppBar (Material components, not served on
// Maven Central): only the static member that the app's lambda file (TaskRunnable) names.
package com.google.android.material.bottomappbar;

import android.view.View;

/**
 * Not a Toolbar here, unlike Material's BottomAppBar.
 */
public class BottomAppBar {
    public static void a(View view) {
    }
}
