/*
 * Packages an int together with a target object so that a call needing both can be posted as a
 * Runnable. The target's runtime type must match kind: TakePictureRequest for 0,
 * BufferedAudioStream for 1, CameraController for 2 and SideSheetBehavior for anything else.
 */
package androidx.camera.core.imagecapture;

import androidx.camera.video.internal.audio.BufferedAudioStream;
import androidx.camera.view.CameraController;

import com.google.android.material.sidesheet.SideSheetBehavior;

/**
 * Passes an int value to a task on the target, selected by kind.
 */
public final class IntValueTask implements Runnable {
    public final int kind;
    public final int value;
    public final Object target;

    /**
     * The parameters come in the order target, value, kind, so callers must pass kind last even
     * though it is assigned first.
     */
    public IntValueTask(Object target, int value, int kind) {
        this.kind = kind;
        this.target = target;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TakePictureRequest.e((TakePictureRequest) this.target, this.value);
                break;
            }
            case 1: {
                // For kind 1, value is handed over as the new collection buffer size.
                BufferedAudioStream.updateCollectionBufferSize((BufferedAudioStream) this.target, this.value);
                break;
            }
            case 2: {
                CameraController.c((CameraController) this.target, this.value);
                break;
            }
            default: {
                SideSheetBehavior.b((SideSheetBehavior) this.target, this.value);
                break;
            }
        }
    }
}
