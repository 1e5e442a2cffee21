// Stand-in for androidx.camera.core.imagecapture.CaptureNode (CameraX core; not served here): the members the
// androidx/ lambda files call, plain.
package androidx.camera.core.imagecapture;

import androidx.camera.core.SafeCloseImageReaderProxy;
import androidx.camera.core.processing.Node;

public class CaptureNode implements Node {
    public void onRequestAvailable(ProcessingRequest request) {
    }

    public void sendCaptureError(TakePictureManager.CaptureError error) {
    }

    public static void a(CaptureNode node, ProcessingRequest request) {
    }

    public static void safeCloseImageReader(SafeCloseImageReaderProxy proxy) {
    }
}
