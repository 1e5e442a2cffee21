/*
 * Consumer with no state apart from kind. It sends a Uri to RecordingRecord.c when kind is 0, and
 * otherwise treats the value as a VideoSpec.Builder for Recorder.n.
 */
package androidx.camera.video;

import android.net.Uri;

import androidx.core.util.Consumer;

public final class RecorderConsumer implements Consumer {
    public final int kind;

    public RecorderConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                Recorder.RecordingRecord.c((Uri) o);
                return;
            case 1:
            default:
                Recorder.n((VideoSpec.Builder) o);
                return;
        }
    }
}
