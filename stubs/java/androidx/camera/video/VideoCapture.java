// Stand-in for androidx.camera.video.VideoCapture (CameraX video; not served here): the static helpers
// that the androidx/ lambda files call, plain.
package androidx.camera.video;

import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.camera.core.impl.SessionConfig;

import java.util.concurrent.atomic.AtomicBoolean;

public final class VideoCapture {
    private VideoCapture() {
    }

    public static void c(VideoCapture capture, DeferrableSurface surface) {
    }

    public static void d(VideoCapture capture) {
    }

    public static void e(AtomicBoolean flag, SessionConfig.Builder builder, CameraCaptureCallback callback) {
    }
}
