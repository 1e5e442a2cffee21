/*
 * Runnable acting on one SettableSurface: kind 0 lowers its use count, and any other kind passes
 * it to SurfaceEdge.SettableSurface.d.
 */
package androidx.camera.core.processing;

public final class SettableSurfaceTask implements Runnable {
    public final int kind;
    public final SurfaceEdge.SettableSurface surface;

    public SettableSurfaceTask(SurfaceEdge.SettableSurface surface, int kind) {
        this.kind = kind;
        this.surface = surface;
    }

    @Override
    public void run() {
        // Only 0 is tested, so every other kind, negative ones included, takes the default branch.
        switch (kind) {
            case 0:
                surface.decrementUseCount();
                return;
            default:
                SurfaceEdge.SettableSurface.d(surface);
                return;
        }
    }
}
