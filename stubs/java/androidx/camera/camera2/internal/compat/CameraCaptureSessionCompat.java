// Stand-in for androidx.camera.camera2.internal.compat.CameraCaptureSessionCompat (CameraX camera2; not served
// here): the two executor wrappers and their static forwarders, reached only from the androidx/ lambda
// files (plain).
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

public final class CameraCaptureSessionCompat {
    private CameraCaptureSessionCompat() {
    }

    public static final class CaptureCallbackExecutorWrapper {
        private CaptureCallbackExecutorWrapper() {
        }

        public static void dispatchCaptureSequenceAborted(CaptureCallbackExecutorWrapper wrapper, CameraCaptureSession session,
                int sequenceId) {
        }

        public static void dispatchCaptureFailed(CaptureCallbackExecutorWrapper wrapper, CameraCaptureSession session,
                CaptureRequest request, CaptureFailure failure) {
        }

        public static void dispatchCaptureResult(CaptureCallbackExecutorWrapper wrapper, CameraCaptureSession session,
                CaptureRequest request, CaptureResult result) {
        }
    }

    public static final class StateCallbackExecutorWrapper {
        private StateCallbackExecutorWrapper() {
        }

        public static void a(StateCallbackExecutorWrapper wrapper, CameraCaptureSession session) {
        }

        public static void b(StateCallbackExecutorWrapper wrapper, CameraCaptureSession session) {
        }

        public static void c(StateCallbackExecutorWrapper wrapper, CameraCaptureSession session) {
        }

        public static void e(StateCallbackExecutorWrapper wrapper, CameraCaptureSession session) {
        }

        public static void f(StateCallbackExecutorWrapper wrapper, CameraCaptureSession session) {
        }

        public static void g(StateCallbackExecutorWrapper wrapper, CameraCaptureSession session) {
        }
    }
}
