// Stand-in for androidx.camera.video.VideoEncoderSession (CameraX video; not served here): the static
// helpers that the androidx/ lambda files call, plain.
package androidx.camera.video;

import android.view.Surface;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class VideoEncoderSession {
    private VideoEncoderSession() {
    }

    public static void c(VideoEncoderSession session, Surface surface) {
    }

    public static void e(VideoEncoderSession session) {
    }

    public static Object f(VideoEncoderSession session, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
