// Stand-in for androidx.camera.video.Recorder (CameraX video; not served here): the static helpers and
// nested types that the androidx/ lambda files name, plain.
package androidx.camera.video;

import android.content.Context;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.Timebase;
import androidx.camera.video.internal.encoder.Encoder;

import java.util.concurrent.Executor;

public final class Recorder implements VideoOutput {
    private Recorder() {
    }

    /**
     * Empty here, so the request is neither served nor refused; CameraX's Recorder answers it by
     * setting up its video encoder.
     */
    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
    }

    public void tryServicePendingRecording() {
    }

    public static void a(Recorder recorder, Uri uri) {
    }

    public static void b(Recorder recorder, RecordingRecord record) {
    }

    public static void c(Runnable runnable, Executor executor) {
    }

    public static void d(Recorder recorder, RecordingRecord record) {
    }

    public static void handleSourceStateChanged(Recorder recorder, VideoOutput.SourceState state) {
    }

    public static void j(Encoder encoder) {
    }

    public static void k(Recorder recorder) {
    }

    public static void m(Recorder recorder, SurfaceRequest.TransformationInfo info) {
    }

    public static void n(VideoSpec.Builder builder) {
    }

    public abstract static class RecordingRecord {
        public static void logScanResult(String path, Uri uri) {
        }

        public static void c(Uri uri) {
        }

        public static void scanMediaStoreFile(MediaStoreOutputOptions options, Context context, Uri uri) {
        }

        public static void finalizeMediaStoreUri(MediaStoreOutputOptions options, Uri uri) {
        }

        public static void dispatchVideoRecordEvent(RecordingRecord record, VideoRecordEvent event) {
        }

        public static void closeDupedFileDescriptor(ParcelFileDescriptor descriptor, Uri uri) {
        }
    }

    public static final class Builder {
        public static void applyQualitySelector(QualitySelector selector, VideoSpec.Builder builder) {
        }

        public static void c(int value, VideoSpec.Builder builder) {
        }

        public static void d(int value, VideoSpec.Builder builder) {
        }
    }

    public static class SetupVideoTask {
        public static void a(SetupVideoTask task, SurfaceRequest request, Timebase timebase) {
        }
    }
}
