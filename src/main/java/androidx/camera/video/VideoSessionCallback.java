/*
 * One object serves two roles on a shared owner. As a future resolver it hands the completer to
 * VideoEncoderSession.f, and as a transformation listener it forwards each update to Recorder.m.
 */
package androidx.camera.video;

import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class VideoSessionCallback implements CallbackToFutureAdapter.Resolver,
SurfaceRequest.TransformationInfoListener {
    /**
     * The owner is cast differently for each role, so an instance works only for the interface
     * that matches its owner's actual type.
     */
    public final Object owner;

    public VideoSessionCallback(Object owner) {
        this.owner = owner;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return VideoEncoderSession.f((VideoEncoderSession) owner, completer);
    }

    @Override
    public void onTransformationInfoUpdate(SurfaceRequest.TransformationInfo info) {
        Recorder.m((Recorder) owner, info);
    }
}
