package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraDevice;

/**
 * Forwards an event with an int argument: kind 0 to a capture callback wrapper
 * for a session, any other kind to a device state callback wrapper.
 */
public final class f implements Runnable {
    public final int kind;
    public final Object wrapper;
    public final AutoCloseable closeable;
    public final int stateCode;

    public f(Object wrapper, AutoCloseable closeable, int stateCode, int kind) {
        this.kind = kind;
        this.wrapper = wrapper;
        this.closeable = closeable;
        this.stateCode = stateCode;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                final CameraCaptureSession cameraCaptureSession = (CameraCaptureSession) this.closeable;
                int code = this.stateCode;
                CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper.a((CameraCaptureSessionCompat.CaptureCallbackExecutorWrapper) this.wrapper,
                        cameraCaptureSession, code);
                break;
            }
            default: {
                final CameraDevice cameraDevice = (CameraDevice) this.closeable;
                int code = this.stateCode;
                CameraDeviceCompat.StateCallbackExecutorWrapper.b((CameraDeviceCompat.StateCallbackExecutorWrapper) this.wrapper,
                        cameraDevice, code);
                break;
            }
        }
    }
}
