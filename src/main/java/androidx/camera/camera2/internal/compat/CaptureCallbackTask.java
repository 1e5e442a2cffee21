/*
 * Defers one capture callback event to an executor. The constructor stores the wrapper, session,
 * request and a payload, and run hands all four to one of two dispatch methods on the capture
 * callback wrapper class, chosen by kind.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureFailure;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.CaptureResult;

/**
 * Forwards a capture event to the wrapper: kind 0 carries a capture result,
 * any other kind a capture failure.
 */
public final class CaptureCallbackTask implements Runnable {
    public final int kind;
    public final CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;
    public final CaptureRequest request;
    /**
     * Typed as Object because it holds either a CaptureResult or a CaptureFailure, and kind
     * decides which cast run applies.
     */
    public final Object payload;

    public CaptureCallbackTask(CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper captureCallbackExecutorWrapper, CameraCaptureSession session,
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
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.dispatchCaptureResult(this.wrapper, this.session, this.request,
                        (CaptureResult) this.payload);
                break;
            }
            // Every kind other than 0 is treated as a failure, so a CaptureResult stored with a
            // non-zero kind fails this cast with ClassCastException.
            default: {
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.dispatchCaptureFailed(this.wrapper, this.session, this.request,
                        (CaptureFailure) this.payload);
                break;
            }
        }
    }
}
