/*
 * Lets one Runnable type serve both session and device state events. The fields are typed as
 * Object and AutoCloseable so that either a session wrapper with a CameraCaptureSession or a
 * device wrapper with a CameraDevice fits, and run casts them back by kind. Kinds 0, 1 and 2 reach
 * three session wrapper methods, and everything else reaches one device wrapper method.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

/**
 * Forwards a state event: kinds 0 to 2 go to a session state callback wrapper,
 * any other kind to a device state callback wrapper.
 */
public final class StateCallbackTask implements Runnable {
    public final int kind;
    public final Object wrapper;
    /**
     * CameraCaptureSession and CameraDevice both implement AutoCloseable, which is why this common
     * type can hold either.
     */
    public final AutoCloseable closeable;

    public StateCallbackTask(Object wrapper, AutoCloseable closeable, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.closeable = closeable;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.b((CameraCaptureSessionCompat.StateCallbackExecutorWrapper) this.wrapper,
                        (CameraCaptureSession) this.closeable);
                break;
            }
            case 1: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.a((CameraCaptureSessionCompat.StateCallbackExecutorWrapper) this.wrapper,
                        (CameraCaptureSession) this.closeable);
                break;
            }
            case 2: {
                CameraCaptureSessionCompat.StateCallbackExecutorWrapper.e((CameraCaptureSessionCompat.StateCallbackExecutorWrapper) this.wrapper,
                        (CameraCaptureSession) this.closeable);
                break;
            }
            // A session stored with a default kind, or a device stored with kind 0 to 2, fails
            // these casts with ClassCastException.
            default: {
                CameraDeviceCompat.StateCallbackExecutorWrapper.d((CameraDeviceCompat.StateCallbackExecutorWrapper) this.wrapper,
                        (CameraDevice) this.closeable);
                break;
            }
        }
    }
}
