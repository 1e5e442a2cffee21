/*
 * Runnable that passes a payload to a handler chosen by kind: 0 gives a SurfaceOutputImpl an
 * AtomicReference, 1 hands a SurfaceRequest to DefaultSurfaceProcessor, and 2 or anything else
 * dispatches the request through SurfaceProcessorWithExecutor.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;

import java.util.concurrent.atomic.AtomicReference;

public final class RequestTask implements Runnable {
    public final int kind;
    public final Object processor;
    public final Object payload;

    public RequestTask(int kind, Object processor, Object payload) {
        this.kind = kind;
        this.processor = processor;
        this.payload = payload;
    }

    @Override
    public void run() {
        // Both objects are stored as Object and cast only here, so a wrong pairing shows up as
        // ClassCastException when the task runs rather than when it is created.
        switch (kind) {
            case 0:
                SurfaceOutputImpl.c((SurfaceOutputImpl) processor, (AtomicReference) payload);
                return;
            case 1:
                DefaultSurfaceProcessor.handleInputSurface((DefaultSurfaceProcessor) processor,
                        (SurfaceRequest) payload);
                return;
            case 2:
            default:
                SurfaceProcessorWithExecutor.dispatchInputSurface((SurfaceProcessorWithExecutor) processor,
                        (SurfaceRequest) payload);
                return;
        }
    }
}
