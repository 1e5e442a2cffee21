/*
 * Logs the detector's exception under the tag FaceDetection, then closes the frame held in target.
 * Any kind other than 1 or 3 falls out of the switch and does nothing.
 */
package proxies;

import android.util.Log;

import androidx.camera.core.ImageProxy;

import com.google.android.gms.tasks.OnFailureListener;

/**
 * Failure listener of a face-detection task; the kind says which camera screen's frame it holds.
 * Both kinds end the frame, so the analyzer gets the next one.
 */
public final class FaceDetectionFailureListener implements OnFailureListener {
    public final int kind;
    public final Object target;

    public FaceDetectionFailureListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onFailure(Exception exception) {
        switch (kind) {
            case 1: // CameraActivity (registration)
            case 3: // CameraPollActivity (poll)
                Log.e("FaceDetection", "Face detection failed", exception);
                ((ImageProxy) target).close();
                return;
        }
    }
}
