/*
 * Runnable that performs one of seven deferred teardown steps on a single target object, with the
 * step chosen by the kind given at construction. The target is cast to the type that step needs
 * only when the task runs, so kind and target must be paired correctly at construction.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceRequest;
import androidx.camera.core.impl.DeferrableSurface;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public CleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kinds 0, 1 and 5 call instance methods on the target directly, and the others pass it to
        // static helpers. A mismatched target fails with ClassCastException when the task runs,
        // not when it is built.
        switch (kind) {
            case 0:
                ((SurfaceEdge.SettableSurface) target).close();
                return;
            case 1:
                ((SurfaceRequest) target).willNotProvideSurface();
                return;
            case 2:
                DefaultSurfaceProcessor.c((DefaultSurfaceProcessor) target);
                return;
            case 3:
                DefaultSurfaceProcessor.k((CallbackToFutureAdapter.Completer) target);
                return;
            case 4:
                SurfaceEdge.b((SurfaceEdge) target);
                return;
            case 5:
                ((DeferrableSurface) target).decrementUseCount();
                return;
            case 6:
            // Case 6 and any unlisted kind share this branch, so a kind outside 0 to 6 still runs
            // SurfaceProcessorNode.c.
            default:
                SurfaceProcessorNode.c((SurfaceProcessorNode) target);
                return;
        }
    }
}
