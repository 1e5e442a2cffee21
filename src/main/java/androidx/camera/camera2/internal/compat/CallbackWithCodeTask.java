/*
 * Packs a callback target, the object the event concerns and an int code into a Runnable so the
 * event can be delivered later on an executor. The fields are typed loosely so one class serves
 * two wrapper types, and run casts them back according to kind.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

/**
 * Forwards an event with an int argument: kind 0 to a capture callback wrapper
 * for a session, any other kind to a device state callback wrapper.
 */
public final class CallbackWithCodeTask implements Runnable {
    public final int kind;
    public final Object wrapper;
    public final AutoCloseable closeable;
    public final int stateCode;

    public CallbackWithCodeTask(Object wrapper, AutoCloseable closeable, int stateCode, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.closeable = closeable;
        this.stateCode = stateCode;
    }

    @Override
    public final void run() {
        // The casts depend on how the constructor was called: kind 0 needs a capture callback
        // wrapper with a CameraCaptureSession, and any other kind needs a device state wrapper
        // with a CameraDevice. A mismatch throws ClassCastException when the task runs, not when
        // it is built.
        switch (this.kind) {
            case 0: {
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.dispatchCaptureSequenceAborted(
                        (CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper) this.wrapper, (CameraCaptureSession) this.closeable,
                        this.stateCode);
                break;
            }
            default: {
                CameraDeviceCompat.StateCallbackExecutorWrapper.dispatchError((CameraDeviceCompat.StateCallbackExecutorWrapper) this.wrapper,
                        (CameraDevice) this.closeable, this.stateCode);
                break;
            }
        }
    }
}
