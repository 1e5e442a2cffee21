/*
 * Runnable that hands a Recorder and one of its RecordingRecords to a static Recorder helper. Kind
 * 0 uses Recorder.d and every other kind uses Recorder.b, and both helpers receive the pair in the
 * same order.
 */
package androidx.camera.video;

public final class RecordingTask implements Runnable {
    public final int kind;
    public final Recorder recorder;
    public final Recorder.RecordingRecord record;

    public RecordingTask(Recorder recorder, Recorder.RecordingRecord record, int kind) {
        this.kind = kind;
        this.recorder = recorder;
        this.record = record;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Recorder.d(recorder, record);
                return;
            case 1:
            default:
                Recorder.b(recorder, record);
                return;
        }
    }
}
