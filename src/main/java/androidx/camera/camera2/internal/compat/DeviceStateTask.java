/*
 * Wraps one camera device state event as a Runnable. It keeps the wrapper and the device, and run
 * calls one of two static methods of the device state wrapper class: kind 0 picks c and any other
 * value picks a.
 */
package androidx.camera.camera2.internal.compat;

import android.hardware.camera2.CameraDevice;

/**
 * Forwards a device state event to the device state callback wrapper, selected by kind.
 */
public final class DeviceStateTask implements Runnable {
    public final int kind;
    public final CameraDeviceCompat.StateCallbackExecutorWrapper wrapper;
    public final CameraDevice device;

    public DeviceStateTask(CameraDeviceCompat.StateCallbackExecutorWrapper stateCallbackExecutorWrapper, CameraDevice cameraDevice, int kind) {
        this.kind = kind;
        this.wrapper = stateCallbackExecutorWrapper;
        this.device = cameraDevice;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraDeviceCompat.StateCallbackExecutorWrapper.c(this.wrapper, this.device);
                break;
            }
            default: {
                CameraDeviceCompat.StateCallbackExecutorWrapper.a(this.wrapper, this.device);
                break;
            }
        }
    }
}
