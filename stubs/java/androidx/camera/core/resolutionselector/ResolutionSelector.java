// Stand-in for androidx.camera.core.resolutionselector.ResolutionSelector (CameraX core; not served here): built
// with its Builder; the stand-in camera has one frame size, so the strategy is not kept.
package androidx.camera.core.resolutionselector;

public final class ResolutionSelector {
    ResolutionSelector() {
    }

    public static final class Builder {
        public Builder() {
        }

        public Builder setResolutionStrategy(ResolutionStrategy resolutionStrategy) {
            return this;
        }

        public ResolutionSelector build() {
            return new ResolutionSelector();
        }
    }
}
