// Stand-in for androidx.camera.camera2.internal.compat.CameraManagerCompat (CameraX camera2; not served here): the
// availability executor wrapper and its static forwarders, reached only from the androidx/ lambda files (plain).
package androidx.camera.camera2.internal.compat;

public final class CameraManagerCompat {
    private CameraManagerCompat() {
    }

    public static final class AvailabilityCallbackExecutorWrapper {
        private AvailabilityCallbackExecutorWrapper() {
        }

        public static void a(AvailabilityCallbackExecutorWrapper wrapper, String cameraId) {
        }

        public static void c(AvailabilityCallbackExecutorWrapper wrapper, String cameraId) {
        }
    }
}
