// Stand-in for androidx.camera.core.impl.CameraCaptureCallback (CameraX core; not served here): type only.
package androidx.camera.core.impl;

public abstract class CameraCaptureCallback {
}
