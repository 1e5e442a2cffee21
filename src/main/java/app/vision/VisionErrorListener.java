/*
 * Failure listener that passes each failed task's exception to MobileVisionBase.zzc; INSTANCE is
 * one shared, stateless listener.
 */
package app.vision;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.mlkit.vision.common.internal.MobileVisionBase;

public final class VisionErrorListener implements OnFailureListener {
    public static final VisionErrorListener INSTANCE = new VisionErrorListener();

    @Override
    public final void onFailure(Exception exc) {
        MobileVisionBase.zzc(exc);
    }
}
