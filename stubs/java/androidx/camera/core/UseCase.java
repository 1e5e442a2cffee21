// Stand-in for androidx.camera.core.UseCase (CameraX core; not served here): the common type of Preview,
// ImageCapture and ImageAnalysis that ProcessCameraProvider.bindToLifecycle takes.
package androidx.camera.core;

public abstract class UseCase {
    UseCase() {
    }
}
