// Stand-in for androidx.camera.core.processing.SurfaceProcessorNode (CameraX core; not served here): a
// static helper reached only from the androidx/ lambda files (plain).
package androidx.camera.core.processing;

public class SurfaceProcessorNode implements Node {
    public static void c(SurfaceProcessorNode node) {
    }
}
