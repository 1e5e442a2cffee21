// Stand-in for androidx.camera.core.processing.concurrent.DualSurfaceProcessorNode (CameraX core; not served
// here): a static helper reached only from the androidx/ lambda roles (plain).
package androidx.camera.core.processing.concurrent;

public class DualSurfaceProcessorNode {
    public static void a(DualSurfaceProcessorNode node) {
    }
}
