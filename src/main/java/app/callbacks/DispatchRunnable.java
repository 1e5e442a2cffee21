package app.callbacks;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.Toast;

import androidx.camera.camera2.interop.Camera2CameraControl;
import androidx.camera.core.impl.CameraStateRegistry;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode;
import androidx.camera.video.internal.audio.AudioSource;
import androidx.constraintlayout.helper.widget.Carousel;
import androidx.core.app.ActivityCompat;
import androidx.lifecycle.ComputableLiveData;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.io.ByteArrayOutputStream;
import java.util.concurrent.ExecutionException;

import org.kobjects.base64.Base64;

import app.media.AppUtils;
import app.media.BitmapUtils;
import ser.dhanu.sec_evoting.activity.CameraActivity;
import ser.dhanu.sec_evoting.activity.CameraPollActivity;

/**
 * One Runnable type for several unrelated jobs. The kind value picks the job, and target must be
 * the type that case casts to, otherwise run() throws ClassCastException.
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final Object target;

    public DispatchRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                CameraActivity activity = (CameraActivity) target;
                try {
                    // get() blocks until the camera provider future completes.
                    activity.bindCamera(activity.cameraProviderFuture.get());
                } catch (ExecutionException | InterruptedException e) {
                    // the camera stays unbound
                }
                return;
            }
            case 1: {
                RegistrationCaptureCallback callback = (RegistrationCaptureCallback) target;
                Intent intent = new Intent();
                CameraActivity activity = callback.activity;
                // The result carries only the image path, and the status extras are always empty
                // strings. The encoded image is passed through AppUtils.capturedPhotoBase64, not the
                // intent.
                intent.putExtra("image", activity.imagePath);
                intent.putExtra("StatusCode", "");
                intent.putExtra("StatusMessage", "");
                intent.putExtra("Similarity", "");
                activity.setResult(Activity.RESULT_OK, intent);
                activity.finish();
                return;
            }
            case 2: {
                // This runs on the poll activity's analysisExecutor. It compresses the saved
                // photo, keeps its JPEG bytes as Base64 in AppUtils.capturedPhotoBase64, then hands back
                // to the main handler.
                PollCaptureCallback callback = (PollCaptureCallback) target;
                CameraPollActivity activity = callback.activity;
                String path = activity.imagePath = BitmapUtils.saveScaledPhoto(activity.photoFile.getAbsolutePath(), activity);
                Bitmap bitmap = BitmapUtils.decodeScaledBitmap(path);
                if (bitmap == null) {
                    // A photo that cannot be decoded is reported as a failed save; the screen
                    // stays open and no result is set.
                    activity.mainHandler.post(() -> Toast.makeText(activity, "Error on saving the image", Toast.LENGTH_LONG).show());
                    return;
                }
                ByteArrayOutputStream stream = new ByteArrayOutputStream();
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                AppUtils.capturedPhotoBase64 = Base64.encode(stream.toByteArray());
                // This is posted only after capturedPhotoBase64 is set, so the value is already in place
                // when TaskRunnable kind 2 returns the result and finishes the activity.
                activity.mainHandler.post(new TaskRunnable(2, callback));
                return;
            }
            case 3:
                Camera2CameraControl.d((Camera2CameraControl) target);
                return;
            case 4:
                ((CameraStateRegistry.OnConfigureAvailableListener) target).onConfigureAvailable();
                return;
            case 5:
                DualSurfaceProcessor.d((DualSurfaceProcessor) target);
                return;
            case 6:
                DualSurfaceProcessorNode.a((DualSurfaceProcessorNode) target);
                return;
            case 7:
                AudioSource.l((AudioSource) target);
                return;
            case 8:
                Carousel.a((Carousel) target);
                return;
            case 9:
                ActivityCompat.a((Activity) target);
                return;
            case 10:
                ComputableLiveData.b((ComputableLiveData) target);
                return;
            case 11:
                ProfileInstallerInitializer.a((Context) target);
                return;
            default:
                // Any kind outside 0–11 lands here. A new kind needs its own case, or its target
                // will be cast to CarouselLayoutManager.
                CarouselLayoutManager.a((CarouselLayoutManager) target);
                return;
        }
    }
}
