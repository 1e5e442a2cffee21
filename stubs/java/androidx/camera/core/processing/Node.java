// Stand-in for androidx.camera.core.processing.Node (CameraX core; not served here): type only.
package androidx.camera.core.processing;

public interface Node {
}
