// Stand-in for com.facebook.shimmer.ShimmerFrameLayout (Facebook Shimmer, not served on Maven Central): a
// FrameLayout that keeps whether its shimmer runs; while it runs, a light band sweeps across the children.
package com.facebook.shimmer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class ShimmerFrameLayout extends FrameLayout {
    private static final long SWEEP_MILLIS = 1000;
    private final Paint bandPaint = new Paint();
    private boolean started;
    private long startTime;

    public ShimmerFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        bandPaint.setColor(Color.argb(0x55, 0xFF, 0xFF, 0xFF));
    }

    public void startShimmer() {
        if (!started) {
            started = true;
            startTime = android.os.SystemClock.uptimeMillis();
            invalidate();
        }
    }

    public void stopShimmer() {
        if (started) {
            started = false;
            invalidate();
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (started && getWidth() > 0) {
            long elapsed = (android.os.SystemClock.uptimeMillis() - startTime) % SWEEP_MILLIS;
            float band = getWidth() / 4f;
            float left = -band + (getWidth() + band) * elapsed / (float) SWEEP_MILLIS;
            // Nothing schedules the next frame, so the band moves only when the view is redrawn
            // for another reason; the library animates it continuously.
            canvas.drawRect(left, 0, left + band, getHeight(), bandPaint);
        }
    }
}
