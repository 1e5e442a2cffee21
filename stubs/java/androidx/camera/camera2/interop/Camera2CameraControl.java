// Stand-in for androidx.camera.camera2.interop.Camera2CameraControl (CameraX camera2; not served here):
// static helpers reached only from the androidx/ lambda roles (plain).
package androidx.camera.camera2.interop;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class Camera2CameraControl {
    private Camera2CameraControl() {
    }

    public static void d(Camera2CameraControl control) {
    }

    public static Object b(Camera2CameraControl control, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
