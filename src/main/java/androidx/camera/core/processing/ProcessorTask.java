/*
 * Runnable that delivers one payload to a surface processor, with kind choosing the call: 0 adds a
 * pending snapshot, 1 handles an output surface, and 2 or any other value dispatches an output
 * surface through a SurfaceProcessorWithExecutor.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;

public final class ProcessorTask implements Runnable {
    public final int kind;
    public final SurfaceProcessorInternal processor;
    public final Object payload;

    /**
     * The processor is typed as SurfaceProcessorInternal, but each branch downcasts it. Kinds 0
     * and 1 therefore need a DefaultSurfaceProcessor, and every other kind needs a
     * SurfaceProcessorWithExecutor.
     */
    public ProcessorTask(SurfaceProcessorInternal processor, Object payload, int kind) {
        this.kind = kind;
        this.processor = processor;
        this.payload = payload;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                DefaultSurfaceProcessor.addPendingSnapshot((DefaultSurfaceProcessor) processor,
                        (AutoValue_DefaultSurfaceProcessor_PendingSnapshot) payload);
                return;
            case 1:
                DefaultSurfaceProcessor.handleOutputSurface((DefaultSurfaceProcessor) processor,
                        (SurfaceOutput) payload);
                return;
            case 2:
            default:
                SurfaceProcessorWithExecutor.dispatchOutputSurface((SurfaceProcessorWithExecutor) processor,
                        (SurfaceOutput) payload);
                return;
        }
    }
}
