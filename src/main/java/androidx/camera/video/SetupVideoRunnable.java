/*
 * Runnable carrying three arguments for one of two static calls. Kind 0 passes a SetupVideoTask, a
 * SurfaceRequest and a Timebase to Recorder.SetupVideoTask.a. Any other kind passes an
 * AtomicBoolean, a SessionConfig.Builder and a CameraCaptureCallback to VideoCapture.e.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.CameraCaptureCallback;
import androidx.camera.core.impl.SessionConfig;
import androidx.camera.core.impl.Timebase;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SetupVideoRunnable implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;

    /**
     * Kind is the last constructor argument, and the three objects keep their order into the call,
     * so first is always the task or the flag.
     */
    public SetupVideoRunnable(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Recorder.SetupVideoTask.a((Recorder.SetupVideoTask) first, (SurfaceRequest) second, (Timebase) third);
                return;
            default:
                VideoCapture.e((AtomicBoolean) first, (SessionConfig.Builder) second, (CameraCaptureCallback) third);
                return;
        }
    }
}
