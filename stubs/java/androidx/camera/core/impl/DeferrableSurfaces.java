// Stand-in for androidx.camera.core.impl.DeferrableSurfaces (CameraX core; not served here): a static
// helper reached only from the androidx/ lambda roles (plain). The argument is the app's surface future.
package androidx.camera.core.impl;

public final class DeferrableSurfaces {
    private DeferrableSurfaces() {
    }

    public static void b(Object surfaceFuture) {
    }
}
