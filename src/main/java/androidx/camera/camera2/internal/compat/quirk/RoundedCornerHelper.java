/*
 * Wraps a single WindowInsets lookup of the top-right rounded corner, which returns null when the
 * display reports no such corner.
 */
package androidx.camera.camera2.internal.compat.quirk;

import android.view.RoundedCorner;
import android.view.WindowInsets;

public final class RoundedCornerHelper {
    /** Returns the top-right rounded corner of the given insets. */
    public static RoundedCorner getTopRightRoundedCorner(final WindowInsets windowInsets) {
        return windowInsets.getRoundedCorner(RoundedCorner.POSITION_TOP_RIGHT);
    }
}
