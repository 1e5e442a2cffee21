// Stand-in for com.google.android.material.navigation.NavigationView (Material components, not served on
// Maven Central): only the static member that the app's lambda file (MultiCallback2) names.
package com.google.android.material.navigation;

import android.graphics.Canvas;

/**
 * Not a FrameLayout here, unlike Material's.
 */
public class NavigationView {
    public static void a(NavigationView view, Canvas canvas) {
    }
}
