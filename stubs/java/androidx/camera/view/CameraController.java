// Stand-in for androidx.camera.view.CameraController (CameraX view; not served here): a static helper
// reached only from the androidx/ lambda files (plain).
package androidx.camera.view;

public abstract class CameraController {
    public static void c(CameraController controller, int value) {
    }
}
