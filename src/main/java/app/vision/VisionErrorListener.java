package app.vision;

import A0.e;

import com.google.mlkit.vision.common.internal.MobileVisionBase;

public final class VisionErrorListener implements e {
    public static final VisionErrorListener INSTANCE = new VisionErrorListener();

    @Override
    public final void c(Exception exc) {
        MobileVisionBase.zzc(exc);
    }
}
