// Stand-in for androidx.camera.core.processing.SurfaceOutputImpl (CameraX core; not served here): a
// static helper reached only from the androidx/ lambda files (plain).
package androidx.camera.core.processing;

import java.util.concurrent.atomic.AtomicReference;

public final class SurfaceOutputImpl {
    private SurfaceOutputImpl() {
    }

    public static void c(SurfaceOutputImpl output, AtomicReference reference) {
    }
}
