// Stand-in for androidx.camera.core.CameraSelector (CameraX core; not served here): the lens constants and the
// builder that picks a lens; the stand-in camera has one lens, so the choice is not kept.
package androidx.camera.core;

public final class CameraSelector {
    public static final int LENS_FACING_FRONT = 0;
    public static final int LENS_FACING_BACK = 1;

    CameraSelector() {
    }

    public static final class Builder {
        public Builder() {
        }

        /**
         * lensFacing is ignored here; the library builder adds a filter that keeps only cameras
         * facing that way.
         */
        public Builder requireLensFacing(int lensFacing) {
            return this;
        }

        public CameraSelector build() {
            return new CameraSelector();
        }
    }
}
