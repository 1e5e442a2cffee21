package androidx.camera.video;

import android.media.MediaScannerConnection;
import android.net.Uri;

/**
 * Forwards each scan result's path and Uri unchanged to RecordingRecord.logScanResult.
 */
public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {
    @Override
    public void onScanCompleted(String path, Uri uri) {
        Recorder.RecordingRecord.logScanResult(path, uri);
    }
}
