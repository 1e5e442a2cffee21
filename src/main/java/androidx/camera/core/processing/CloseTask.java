/*
 * Runnable that closes or releases one target chosen by kind: 0 closes a SurfaceOutput, 1 passes a
 * SurfaceEdge to SurfaceEdge.a, and 2 or any other value closes a DeferrableSurface.
 */
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.impl.DeferrableSurface;

public final class CloseTask implements Runnable {
    public final int kind;
    public final Object target;

    public CloseTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // The cast happens when the task runs, so the target must match the kind given to the
        // constructor.
        switch (kind) {
            case 0:
                ((SurfaceOutput) target).close();
                return;
            case 1:
                SurfaceEdge.a((SurfaceEdge) target);
                return;
            case 2:
            default:
                ((DeferrableSurface) target).close();
                return;
        }
    }
}
