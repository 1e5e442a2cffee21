// Stand-in for androidx.camera.core.impl.CameraStateRegistry (CameraX core; not served here): the two listener
// interfaces that the androidx/ lambda roles call.
package androidx.camera.core.impl;

public final class CameraStateRegistry {
    private CameraStateRegistry() {
    }

    public interface OnConfigureAvailableListener {
        void onConfigureAvailable();
    }

    public interface OnOpenAvailableListener {
        void onOpenAvailable();
    }
}
