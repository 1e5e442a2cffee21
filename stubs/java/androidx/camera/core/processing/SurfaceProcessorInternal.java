// Stand-in for androidx.camera.core.processing.SurfaceProcessorInternal (CameraX core; not served here): type only.
package androidx.camera.core.processing;

public interface SurfaceProcessorInternal {
}
