/*
 * Runs one task chosen by an integer kind against a target whose type that kind fixes. Kind 0
 * processes a registration photo on a background executor and posts DispatchRunnable kind 1 to the
 * main handler to return it. Kind 2 is the matching last step of a poll capture: it returns the
 * saved path to the caller and closes the screen. Kind 1 binds the poll camera once its provider
 * is available, kind 3, made by the error constructor, does nothing, and the remaining kinds hand
 * the target to library code.
 */
package app.callbacks;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.impl.DeferrableSurfaces;
import androidx.camera.core.impl.utils.futures.Futures;
import androidx.camera.lifecycle.ProcessCameraProvider;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.SilentAudioStream;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.lifecycle.ComputableLiveData;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.datepicker.DateSelector;
import com.google.android.material.motion.MaterialBackOrchestrator;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

import org.kobjects.base64.Base64;

import app.concurrent.SurfaceFuture;
import app.errors.CameraError;
import app.media.AppUtils;
import app.media.BitmapUtils;
import ser.dhanu.sec_evoting.activity.CameraActivity;
import ser.dhanu.sec_evoting.activity.CameraPollActivity;

public final class TaskRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public TaskRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                // This runs on the activity's analysisExecutor (see RegistrationCaptureCallback), which
                // keeps compressing, decoding and Base64 encoding off the main thread.
                RegistrationCaptureCallback callback = (RegistrationCaptureCallback) target;
                CameraActivity activity = callback.activity;
                // imagePath is set before decoding, so it holds the scaled file's path even when
                // the decode below fails.
                String path = activity.imagePath = BitmapUtils.saveScaledPhoto(activity.photoFile.getAbsolutePath(), activity);
                Bitmap bitmap = BitmapUtils.decodeScaledBitmap(path);
                if (bitmap == null) {
                    // A photo that cannot be decoded is reported as a failed save; the screen
                    // stays open and no result is set.
                    activity.mainHandler.post(() -> Toast.makeText(activity, "Error on saving the image", Toast.LENGTH_LONG).show());
                    return;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                // Quality 100 keeps the JPEG at the highest quality setting before it is Base64
                // encoded.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                // A single static slot shared across screens; each successful capture overwrites
                // the previous value.
                AppUtils.capturedPhotoBase64 = Base64.encode(stream.toByteArray());
                // Posted only after the field is written, so the result step on the main thread
                // finds the new value.
                activity.mainHandler.post(new DispatchRunnable(1, callback));
                return;
            }
            case 1: {
                CameraPollActivity activity = (CameraPollActivity) target;
                try {
                    // get() blocks until the provider future completes; an interrupted wait or a
                    // failed future falls into the catch below.
                    activity.bindCamera(activity.cameraProviderFuture.get());
                } catch (ExecutionException | InterruptedException e) {
                    // the camera stays unbound
                }
                return;
            }
            case 2: {
                PollCaptureCallback callback = (PollCaptureCallback) target;
                Intent intent = new Intent();
                CameraPollActivity activity = callback.activity;
                // Same result shape as the registration flow: the path only, with empty status
                // extras.
                intent.putExtra("image", activity.imagePath);
                intent.putExtra("StatusCode", "");
                intent.putExtra("StatusMessage", "");
                intent.putExtra("Similarity", "");
                // setResult comes before finish so the calling activity receives RESULT_OK with
                // these extras.
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            case 3:
                // error notification needs no further work here
                return;
            case 4:
                ((CameraStateRegistry.OnOpenAvailableListener) target).onOpenAvailable();
                return;
            case 5:
                DeferrableSurfaces.b((SurfaceFuture) target);
                return;
            case 6:
                Futures.g((CallbackToFutureAdapter.Completer) target);
                return;
            case 7:
                ProcessCameraProvider.b((ProcessCameraProvider) target);
                return;
            case 8:
                AudioSource.g((AudioSource) target);
                return;
            case 9:
                SilentAudioStream.a((AudioStream.AudioStreamCallback) target);
                return;
            case 10:
                ComputableLiveData.a((ComputableLiveData) target);
                return;
            case 11:
                ProcessLifecycleOwner.a((ProcessLifecycleOwner) target);
                return;
            case 12:
                BottomAppBar.a((View) target);
                return;
            case 13:
                DateSelector.c((EditText) target);
                return;
            // Any kind other than 0 to 13, negatives included, lands here, so the target must then
            // be a MaterialBackOrchestrator.
            default:
                ((MaterialBackOrchestrator) target).startListeningForBackCallbacksWithPriorityOverlay();
                return;
        }
    }

    /**
     * Builds the kind 3 task for an error, which does nothing when run; only the target is stored,
     * and the exception is not kept.
     */
    public TaskRunnable(CameraError target, Exception exception) {
        this.kind = 3;
        this.target = target;
    }
}
