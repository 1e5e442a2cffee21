// Stand-in for androidx.camera.core.processing.AutoValue_DefaultSurfaceProcessor_PendingSnapshot (CameraX core;
// not served here): type only.
package androidx.camera.core.processing;

public final class AutoValue_DefaultSurfaceProcessor_PendingSnapshot {
    private AutoValue_DefaultSurfaceProcessor_PendingSnapshot() {
    }
}
