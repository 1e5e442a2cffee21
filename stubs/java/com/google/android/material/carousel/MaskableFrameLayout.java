// Stand-in for com.google.android.material.carousel.MaskableFrameLayout (Material components, not served on
// Maven Central): only the static member that the app's lambda file (MultiCallback) names.
package com.google.android.material.carousel;

import android.graphics.Canvas;

/**
 * Not a FrameLayout here, unlike Material's.
 */
public class MaskableFrameLayout {
    public static void b(MaskableFrameLayout layout, Canvas canvas) {
    }
}
