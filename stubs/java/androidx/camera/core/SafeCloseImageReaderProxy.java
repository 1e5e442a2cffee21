// Stand-in for androidx.camera.core.SafeCloseImageReaderProxy (CameraX core; not served here): type only.
package androidx.camera.core;

public class SafeCloseImageReaderProxy {
}
