// Stand-in for androidx.camera.core.SurfaceRequest (CameraX core; not served here): a request for a surface to
// show frames on. The stand-in camera hands one to a Preview's surface provider when it binds; the provider
// (PreviewView) then shows the stand-in camera's frame. willNotProvideSurface() is plain.
package androidx.camera.core;

public final class SurfaceRequest {
    public SurfaceRequest() {
    }

    /**
     * Void and empty here; CameraX's returns a boolean and fails the request's pending surface.
     */
    public void willNotProvideSurface() {
    }

    public interface TransformationInfoListener {
        void onTransformationInfoUpdate(TransformationInfo transformationInfo);
    }

    public abstract static class TransformationInfo {
    }
}
