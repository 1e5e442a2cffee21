// Stand-in for androidx.camera.camera2.internal.compat.CameraDeviceCompat (CameraX camera2; not served here): the
// device state executor wrapper and its static forwarders, reached only from the androidx/ lambda files (plain).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

public final class CameraDeviceCompat {
    private CameraDeviceCompat() {
    }

    public static final class StateCallbackExecutorWrapper {
        private StateCallbackExecutorWrapper() {
        }

        public static void a(StateCallbackExecutorWrapper wrapper, CameraDevice device) {
        }

        public static void dispatchError(StateCallbackExecutorWrapper wrapper, CameraDevice device, int error) {
        }

        public static void c(StateCallbackExecutorWrapper wrapper, CameraDevice device) {
        }

        public static void d(StateCallbackExecutorWrapper wrapper, CameraDevice device) {
        }
    }
}
