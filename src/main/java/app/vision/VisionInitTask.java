/*
 * Callable that reads the static field MobileVisionBase.zza, discards its value and returns null.
 */
package app.vision;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

import java.util.concurrent.Callable;

public final class VisionInitTask implements Callable {
    public static final VisionInitTask INSTANCE = new VisionInitTask();

    @Override
    public final Object call() {
        int ignored = MobileVisionBase.zza;
        return null;
    }
}
