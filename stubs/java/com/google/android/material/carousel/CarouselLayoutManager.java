// Stand-in for com.google.android.material.carousel.CarouselLayoutManager (Material components, not served on
// Maven Central): only the static member that the app's lambda file (DispatchRunnable) names.
package com.google.android.material.carousel;

/**
 * Not a LayoutManager here, unlike Material's.
 */
public class CarouselLayoutManager {
    public static void a(CarouselLayoutManager manager) {
    }
}
