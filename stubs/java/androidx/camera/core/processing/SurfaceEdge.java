// Stand-in for androidx.camera.core.processing.SurfaceEdge (CameraX core; not served here): the static
// helpers and the SettableSurface type that the androidx/ lambda files name, plain.
package androidx.camera.core.processing;

import androidx.camera.core.impl.DeferrableSurface;

public class SurfaceEdge {
    public static void a(SurfaceEdge edge) {
    }

    public static void b(SurfaceEdge edge) {
    }

    public static class SettableSurface extends DeferrableSurface {
        public static void d(SettableSurface surface) {
        }
    }
}
