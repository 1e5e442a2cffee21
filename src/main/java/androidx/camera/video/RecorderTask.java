/*
 * Runnable that performs one step on a single target picked by kind: 0 for a VideoEncoderSession,
 * 1 to service a Recorder's pending recording, 2 for an Encoder, and 3 or any other value for a
 * VideoCapture.
 */
package androidx.camera.video;

import androidx.camera.video.internal.encoder.Encoder;

public final class RecorderTask implements Runnable {
    public final int kind;
    public final Object target;

    public RecorderTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                VideoEncoderSession.e((VideoEncoderSession) target);
                return;
            case 1:
                ((Recorder) target).tryServicePendingRecording();
                return;
            case 2:
                Recorder.j((Encoder) target);
                return;
            case 3:
            default:
                VideoCapture.d((VideoCapture) target);
                return;
        }
    }
}
