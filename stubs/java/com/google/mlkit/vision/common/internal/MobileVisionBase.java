// Stand-in for ML Kit's MobileVisionBase (not served on Maven Central): zzc logs a detector failure;
// zza is a constant read by VisionInitTask.
package com.google.mlkit.vision.common.internal;

import android.util.Log;

public class MobileVisionBase {
    public static final int zza = 0;

    public static void zzc(Exception exception) {
        Log.e("MobileVisionBase", "Vision detector failure", exception);
    }
}
