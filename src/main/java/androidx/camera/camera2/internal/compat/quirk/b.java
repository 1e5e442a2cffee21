package androidx.camera.camera2.internal.compat.quirk;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class b {
    /** Returns the top-right rounded corner (position 1) of the given insets. */
    public static RoundedCorner b(final WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(1);
    }
}
