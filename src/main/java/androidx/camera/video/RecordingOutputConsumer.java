/*
 * Consumer that pairs a fixed target with each accepted value. Kinds 0 to 2 pass a Uri along with
 * media store options, a duplicated file descriptor or a Recorder, and any other kind applies a
 * QualitySelector to an accepted VideoSpec.Builder.
 */
package androidx.camera.video;

import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.core.util.Consumer;

public final class RecordingOutputConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public RecordingOutputConsumer(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void accept(Object o) {
        switch (kind) {
            case 0:
                Recorder.RecordingRecord.finalizeMediaStoreUri((MediaStoreOutputOptions) target, (Uri) o);
                return;
            case 1:
                Recorder.RecordingRecord.closeDupedFileDescriptor((ParcelFileDescriptor) target, (Uri) o);
                return;
            case 2:
                Recorder.a((Recorder) target, (Uri) o);
                return;
            // Any kind above 2 or below 0 reaches this branch, so the accepted value must then be
            // a VideoSpec.Builder rather than a Uri.
            default:
                Recorder.Builder.applyQualitySelector((QualitySelector) target, (VideoSpec.Builder) o);
        }
    }
}
