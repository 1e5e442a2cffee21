// Stand-in for androidx.camera.video.VideoOutput (CameraX video; not served here): the surface-request callback
// and the SourceState type.
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;

public interface VideoOutput {
    void onSurfaceRequested(SurfaceRequest request);

    enum SourceState {
    }
}
