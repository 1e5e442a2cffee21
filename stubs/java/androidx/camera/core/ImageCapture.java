// Stand-in for androidx.camera.core.ImageCapture (CameraX core; not served here): the still-capture use case.
// takePicture writes a JPEG of the stand-in camera's current frame to the requested file, then reports to the
// callback on the given executor.
package androidx.camera.core;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.util.concurrent.Executor;

public final class ImageCapture extends UseCase {
    public static final int CAPTURE_MODE_MINIMIZE_LATENCY = 1;

    private static final int ERROR_FILE_IO = 1;
    private static final int ERROR_INVALID_CAMERA = 4;

    ImageCapture() {
    }

    public void takePicture(OutputFileOptions outputFileOptions, Executor executor, OnImageSavedCallback callback) {
        if (!StandInCamera.isBound(this)) {
            ImageCaptureException error = new ImageCaptureException(ERROR_INVALID_CAMERA, "Not bound to a valid Camera", null);
            executor.execute(() -> callback.onError(error));
            return;
        }
        // This stub encodes and writes on the calling thread and posts only the callback to
        // executor; the library saves in the background.
        Bitmap frame = StandInCamera.frameBitmap();
        try (OutputStream out = new FileOutputStream(outputFileOptions.file)) {
            if (!frame.compress(Bitmap.CompressFormat.JPEG, 95, out)) {
                throw new IOException("JPEG encoding failed");
            }
        } catch (IOException e) {
            ImageCaptureException error = new ImageCaptureException(ERROR_FILE_IO, "Failed to write or close the file", e);
            executor.execute(() -> callback.onError(error));
            return;
        }
        OutputFileResults results = new OutputFileResults();
        executor.execute(() -> callback.onImageSaved(results));
    }

    public interface OnImageSavedCallback {
        void onImageSaved(OutputFileResults outputFileResults);

        void onError(ImageCaptureException exception);
    }

    public static final class OutputFileOptions {
        final File file;

        OutputFileOptions(File file) {
            this.file = file;
        }

        public static final class Builder {
            private final File file;

            public Builder(File file) {
                this.file = file;
            }

            public OutputFileOptions build() {
                return new OutputFileOptions(file);
            }
        }
    }

    /**
     * This stub carries no getSavedUri, which the library's results provide.
     */
    public static final class OutputFileResults {
        OutputFileResults() {
        }
    }

    public static final class Builder {
        public Builder() {
        }

        /** The stand-in camera captures at once, so every mode behaves alike. */
        public Builder setCaptureMode(int captureMode) {
            return this;
        }

        public ImageCapture build() {
            return new ImageCapture();
        }
    }
}
