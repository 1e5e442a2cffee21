/*
 * Receives the outcome of saving a captured photo in CameraActivity. A failed save is reported
 * with a long toast that includes the exception message. A successful save posts a TaskRunnable to
 * analysisExecutor, and that runnable receives this callback and, through it, the activity field.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import ser.dhanu.sec_evoting.activity.CameraActivity;

/**
 * Capture callback for CameraActivity. On success the post-processing chain starts with
 * TaskRunnable kind 0.
 */
public final class RegistrationCaptureCallback implements ImageCapture.OnImageSavedCallback {

    public final CameraActivity activity;

    public RegistrationCaptureCallback(CameraActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(@NonNull ImageCaptureException exception) {
        // A failure only shows a toast. The activity stays open and no result is set.
        String msg = "Error on saving the image: " + exception.getMessage();
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // The heavy image work moves to analysisExecutor instead of running on the callback
        // thread.
        activity.analysisExecutor.execute(new TaskRunnable(0, this));
    }
}
