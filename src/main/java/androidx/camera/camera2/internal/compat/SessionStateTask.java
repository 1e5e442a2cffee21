/*
 * Wraps one capture session state event as a Runnable so it can be posted to an executor. The
 * constructor stores the wrapper and the session, and run passes both to one of three static
 * methods of the session state wrapper class, chosen by kind.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;

/**
 * Forwards a session state event to the state callback wrapper, selected by kind.
 */
public final class SessionStateTask implements Runnable {
    public final int kind;
    public final CameraCaptureSessionCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraCaptureSession session;

    public SessionStateTask(CameraCaptureSessionCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraCaptureSession session, int kind) {
        this.kind = kind;
        this.wrapper = stateCallbackExecutorWrapper;
        this.session = session;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.f(this.wrapper, this.session);
                break;
            }
            case 1: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.g(this.wrapper, this.session);
                break;
            }
            // Kind 2 and every other value not matched above, negatives included, land here.
            default: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.c(this.wrapper, this.session);
                break;
            }
        }
    }
}
