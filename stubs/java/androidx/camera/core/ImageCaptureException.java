// Stand-in for androidx.camera.core.ImageCaptureException (CameraX core; not served here): the error a failed
// capture reports.
package androidx.camera.core;

public class ImageCaptureException extends Exception {
    /**
     * imageCaptureError is dropped; the library keeps it for getImageCaptureError.
     */
    public ImageCaptureException(int imageCaptureError, String message, Throwable cause) {
        super(message, cause);
    }
}
