/*
 * Runnable carrying two objects whose roles are set by kind. They are either a record and its
 * event for dispatch, an executor and a runnable, a recorder and its new source state, or a
 * VideoCapture and a DeferrableSurface.
 */
package androidx.camera.video;

import androidx.camera.core.impl.DeferrableSurface;

import java.util.concurrent.Executor;

public final class RecorderEventTask implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public RecorderEventTask(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Recorder.RecordingRecord.dispatchVideoRecordEvent((Recorder.RecordingRecord) first,
                        (VideoRecordEvent) second);
                return;
            case 1:
                // The order is swapped in this branch: second is the Runnable and first is the
                // Executor, the opposite of the order in which the call lists them.
                Recorder.c((Runnable) second, (Executor) first);
                return;
            case 2:
                Recorder.handleSourceStateChanged((Recorder) first, (VideoOutput.SourceState) second);
                return;
            case 3:
            default:
                // Case 3 and any unlisted kind share this branch, so first must then be a
                // VideoCapture.
                VideoCapture.c((VideoCapture) first, (DeferrableSurface) second);
                return;
        }
    }
}
