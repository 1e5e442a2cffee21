// Stand-in for androidx.camera.core.imagecapture.ProcessingNode (CameraX core; not served here): the
// static helpers and the InputPacket type that the androidx/ lambda files name, plain.
package androidx.camera.core.imagecapture;

import android.graphics.Bitmap;

import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;
import androidx.camera.core.ImageProxy;
import androidx.camera.core.processing.Node;

public class ProcessingNode implements Node {
    public abstract static class InputPacket {
    }

    public static void dispatchSavedResult(ProcessingRequest request, ImageCapture.OutputFileResults results) {
    }

    public static void b(ProcessingNode node, InputPacket packet) {
    }

    public static void dispatchImageResult(ProcessingRequest request, ImageProxy image) {
    }

    public static void d(ProcessingNode node, InputPacket packet) {
    }

    public static void e(ProcessingNode node, InputPacket packet) {
    }

    public static void dispatchPostviewBitmap(ProcessingRequest request, Bitmap bitmap) {
    }

    public static void dispatchProcessFailure(ProcessingRequest request, ImageCaptureException exception) {
    }

    public static void h(ProcessingNode node, InputPacket packet) {
    }
}
