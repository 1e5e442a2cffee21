// Stand-in for androidx.camera.core.processing.concurrent.DualSurfaceProcessor (CameraX core; not served here):
// static helpers reached only from the androidx/ lambda roles (plain).
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessor {
    public static void a(DualSurfaceProcessor processor, Runnable first, Runnable second) {
    }

    public static void d(DualSurfaceProcessor processor) {
    }
}
