/*
 * Runnable that applies a payload to a target by kind: 0 passes a SessionConfig.Builder to
 * VideoCapture$2.a, and 1 or any other value gives a Surface to VideoEncoderSession.c.
 */
package androidx.camera.video;

import android.view.Surface;

import androidx.camera.core.impl.SessionConfig;

public final class SessionTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * Target and payload are kept as Object, so the caller must pair them with the kind that
     * matches their types.
     */
    public SessionTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                VideoCapture$2.a((VideoCapture$2) target, (SessionConfig.Builder) payload);
                return;
            case 1:
            default:
                VideoEncoderSession.c((VideoEncoderSession) target, (Surface) payload);
                return;
        }
    }
}
