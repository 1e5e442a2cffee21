/*
 * VideoOutput that declines every surface request at once by calling willNotProvideSurface on it.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public final class NoSurfaceProvider implements VideoOutput {
    @Override
    public void onSurfaceRequested(SurfaceRequest request) {
        request.willNotProvideSurface();
    }
}
