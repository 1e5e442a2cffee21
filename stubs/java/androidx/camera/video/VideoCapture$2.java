// Stand-in for the class named VideoCapture$2 in androidx.camera.video (CameraX video; not served here): a
// static helper reached only from the androidx/ lambda files (plain).
package androidx.camera.video;

import androidx.camera.core.impl.SessionConfig;

public final class VideoCapture$2 {
    private VideoCapture$2() {
    }

    public static void a(VideoCapture$2 callback, SessionConfig.Builder builder) {
    }
}
