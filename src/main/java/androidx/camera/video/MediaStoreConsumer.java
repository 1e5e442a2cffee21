/*
 * Consumer that passes each accepted Uri to RecordingRecord.scanMediaStoreFile, together with the
 * context and output options captured at construction.
 */
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;

import androidx.core.util.Consumer;

public final class MediaStoreConsumer implements Consumer {
    public final Context context;
    public final MediaStoreOutputOptions options;

    public MediaStoreConsumer(Context context, MediaStoreOutputOptions options) {
        this.options = options;
        this.context = context;
    }

    @Override
    public void accept(Object o) {
        // The accepted value must be a Uri, and anything else fails on the cast.
        Recorder.RecordingRecord.scanMediaStoreFile(options, context, (Uri) o);
    }
}
