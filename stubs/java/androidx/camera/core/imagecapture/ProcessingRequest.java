// Stand-in for androidx.camera.core.imagecapture.ProcessingRequest (CameraX core; not served here): type only.
package androidx.camera.core.imagecapture;

public class ProcessingRequest {
}
