// Stand-in for androidx.camera.core.imagecapture.TakePictureRequest (CameraX core; not served here): the
// static helpers that the androidx/ lambda files call, plain.
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public abstract class TakePictureRequest {
    public static void dispatchError(TakePictureRequest request, ImageCaptureException exception) {
    }

    public static void dispatchSavedResult(TakePictureRequest request, ImageCapture.OutputFileResults results) {
    }

    public static void dispatchImageResult(TakePictureRequest request, ImageProxy image) {
    }

    public static void dispatchPostviewBitmap(TakePictureRequest request, Bitmap bitmap) {
    }

    public static void e(TakePictureRequest request, int value) {
    }
}
