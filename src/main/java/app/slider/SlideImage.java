/*
 * Immutable holder of one drawable resource id, fixed at construction.
 */
package app.slider;

/**
 * One slide of the image slider, shown from a drawable resource.
 */
public class SlideImage {
    public final int drawableResId;

    public SlideImage(int drawableResId) {
        this.drawableResId = drawableResId;
    }
}
