// Stand-in for com.google.android.material.canvas.CanvasCompat (Material components, not served on Maven
// Central): only the CanvasOperation interface that MultiCallback and MultiCallback2 implement.
package com.google.android.material.canvas;

import android.graphics.Canvas;

public class CanvasCompat {
    public interface CanvasOperation {
        void run(Canvas canvas);
    }
}
