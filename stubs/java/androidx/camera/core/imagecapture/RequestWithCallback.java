// Stand-in for androidx.camera.core.imagecapture.RequestWithCallback (CameraX core; not served here): type only.
package androidx.camera.core.imagecapture;

public class RequestWithCallback {
}
