// Stand-in for androidx.camera.core.impl.QuirkSettings (CameraX core; not served here): type only.
package androidx.camera.core.impl;

public final class QuirkSettings {
    private QuirkSettings() {
    }
}
