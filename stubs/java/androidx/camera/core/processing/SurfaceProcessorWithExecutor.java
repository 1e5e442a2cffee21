// Stand-in for androidx.camera.core.processing.SurfaceProcessorWithExecutor (CameraX core; not served here): the
// static helpers that the androidx/ lambda files call, plain.
package androidx.camera.core.processing;

import androidx.camera.core.SurfaceOutput;
import androidx.camera.core.SurfaceRequest;

public class SurfaceProcessorWithExecutor implements SurfaceProcessorInternal {
    public static void dispatchOutputSurface(SurfaceProcessorWithExecutor processor, SurfaceOutput output) {
    }

    public static void dispatchInputSurface(SurfaceProcessorWithExecutor processor, SurfaceRequest request) {
    }
}
