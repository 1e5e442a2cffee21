/*
 * Carries one camera availability event onto an executor. The constructor stores the wrapper, the
 * camera id and a kind tag, and run later passes the wrapper and id to one of two static methods
 * of the wrapper class. Kind 0 selects a; every other value, negatives included, selects c, so an
 * unexpected kind never throws here.
 */
package androidx.camera.camera2.internal.compat;

/**
 * Forwards a camera availability event for a camera id to the availability callback wrapper.
 */
public final class AvailabilityCallbackTask implements Runnable {
    public final int kind;
    public final CameraManagerCompat.AvailabilityCallbackExecutorWrapper wrapper;
    public final String cameraId;

    public AvailabilityCallbackTask(CameraManagerCompat.AvailabilityCallbackExecutorWrapper availabilityCallbackExecutorWrapper, String cameraId, int kind) {
        this.kind = kind;
        this.wrapper = availabilityCallbackExecutorWrapper;
        this.cameraId = cameraId;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.a(this.wrapper, this.cameraId);
                break;
            }
            default: {
                CameraManagerCompat.AvailabilityCallbackExecutorWrapper.c(this.wrapper, this.cameraId);
                break;
            }
        }
    }
}
