// Stand-in for androidx.camera.core.resolutionselector.ResolutionStrategy (CameraX core; not served here): a bound
// size and a fallback rule; the stand-in camera has one frame size, so neither is kept.
package androidx.camera.core.resolutionselector;

import android.util.Size;

public final class ResolutionStrategy {
    public ResolutionStrategy(Size boundSize, int fallbackRule) {
    }
}
