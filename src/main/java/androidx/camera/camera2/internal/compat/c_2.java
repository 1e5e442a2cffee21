package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

/**
 * Forwards a capture event to the wrapper: kind 0 carries a capture result,
 * any other kind a capture failure.
 */
public final class c_2 implements Runnable {
    public final int kind;
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    public final Object payload;

    public c_2(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession session,
            CaptureRequest request, Object payload, int kind) {
        this.kind = kind;
        this.wrapper = captureCallbackExecutorWrapper;
        this.session = session;
        this.request = request;
        this.payload = payload;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CaptureRequest captureRequest = this.request;
                CaptureResult captureResult = (CaptureResult) this.payload;
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.g(this.wrapper, this.session, captureRequest, captureResult);
                break;
            }
            default: {
                CaptureRequest captureRequest = this.request;
                CaptureFailure captureFailure = (CaptureFailure) this.payload;
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.c(this.wrapper, this.session, captureRequest, captureFailure);
                break;
            }
        }
    }
}
