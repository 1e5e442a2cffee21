// Stand-in for androidx.camera.core.processing.DefaultSurfaceProcessor (CameraX core; not served here): the
// static helpers that the androidx/ lambda files call, plain.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;
import androidx.concurrent.futures.CallbackToFutureAdapter;

public class DefaultSurfaceProcessor implements SurfaceProcessorInternal {
    public static void addPendingSnapshot(DefaultSurfaceProcessor processor,
            AutoValue_DefaultSurfaceProcessor_PendingSnapshot snapshot) {
    }

    public static void c(DefaultSurfaceProcessor processor) {
    }

    public static void handleOutputSurface(DefaultSurfaceProcessor processor, SurfaceOutput output) {
    }

    public static void k(CallbackToFutureAdapter.Completer completer) {
    }

    public static void handleInputSurface(DefaultSurfaceProcessor processor, SurfaceRequest request) {
    }

    public static void m(DefaultSurfaceProcessor processor, Runnable first, Runnable second) {
    }
}
