// Stand-in for androidx.camera.view.PreviewView (CameraX view; not served here): a FrameLayout that shows the
// stand-in camera's frame as its background whenever a bound Preview requests a surface from it.
package androidx.camera.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import androidx.camera.core.Preview;
import androidx.camera.core.StandInCamera;

public class PreviewView extends FrameLayout {
    /**
     * Ignores the request and never gives it a surface, unlike CameraX's PreviewView; it only
     * repaints the background.
     */
    private final Preview.SurfaceProvider surfaceProvider = request -> {
        if (Looper.myLooper() == Looper.getMainLooper()) showFrame();
        else post(this::showFrame);
    };

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public Preview.SurfaceProvider getSurfaceProvider() {
        return surfaceProvider;
    }

    private void showFrame() {
        setBackground(new BitmapDrawable(getResources(), StandInCamera.frameBitmap()));
    }
}
