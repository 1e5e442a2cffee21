/*
 * Receives the poll camera's save result: a failure shows a toast with the exception message and
 * leaves the screen open, while a success moves photo processing off the main thread.
 */
package app.callbacks;

import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.camera.core.ImageCapture;
import androidx.camera.core.ImageCaptureException;

import ser.dhanu.sec_evoting.activity.CameraPollActivity;

public final class PollCaptureCallback implements ImageCapture.OnImageSavedCallback {

    public final CameraPollActivity activity;

    public PollCaptureCallback(CameraPollActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(@NonNull ImageCaptureException exception) {
        String msg = "Error on saving the image: " + exception.getMessage();
        Toast.makeText(activity, msg, Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onImageSaved(@NonNull ImageCapture.OutputFileResults outputFileResults) {
        // DispatchRunnable kind 2 then encodes the photo and posts TaskRunnable kind 2 to finish
        // the screen.
        activity.analysisExecutor.execute(new DispatchRunnable(2, this));
    }
}
