// Stand-in for the class named CaptureNode$1 in androidx.camera.core.imagecapture (CameraX core; not served here):
// a static helper reached only from the androidx/ lambda files (plain).
package androidx.camera.core.imagecapture;

public final class CaptureNode$1 {
    private CaptureNode$1() {
    }

    public static void a(CaptureNode$1 callback) {
    }
}
