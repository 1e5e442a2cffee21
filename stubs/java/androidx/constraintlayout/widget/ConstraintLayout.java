// Stand-in for androidx.constraintlayout.widget.ConstraintLayout (not served on Maven Central): a FrameLayout
// (constraints are not solved; children are placed as in a FrameLayout) with its own LayoutParams type.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Extends FrameLayout.LayoutParams here; the library's extends ViewGroup.MarginLayoutParams.
     */
    public static class LayoutParams extends FrameLayout.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
