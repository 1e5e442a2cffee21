// Stand-in for androidx.camera.core.imagecapture.TakePictureManager (CameraX core; not served here): the members
// and the CaptureError type that the androidx/ lambda files name, plain.
package androidx.camera.core.imagecapture;

public class TakePictureManager {
    public abstract static class CaptureError {
    }

    /**
     * Empty here; CameraX starts the next queued capture from it.
     */
    public void issueNextRequest() {
    }

    public static void a(TakePictureManager manager) {
    }

    public static void b(TakePictureManager manager, RequestWithCallback request) {
    }
}
