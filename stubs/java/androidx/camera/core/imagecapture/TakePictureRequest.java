// Stand-in for androidx.camera.core.imagecapture.TakePictureRequest (CameraX core; not served here): the shrunk
// static helpers that the androidx/ lambda files call, plain.
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;

public abstract class TakePictureRequest {
    public static void a(TakePictureRequest request, ImageCaptureException exception) {
    }

    public static void b(TakePictureRequest request, ImageCapture.OutputFileResults results) {
    }

    public static void c(TakePictureRequest request, ImageProxy image) {
    }

    public static void d(TakePictureRequest request, Bitmap bitmap) {
    }

    public static void e(TakePictureRequest request, int value) {
    }
}
