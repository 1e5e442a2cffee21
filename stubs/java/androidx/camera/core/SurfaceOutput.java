// Stand-in for androidx.camera.core.SurfaceOutput (CameraX core; not served here): only close(), which the
// androidx/ lambda files call.
package androidx.camera.core;

public interface SurfaceOutput {
    void close();
}
