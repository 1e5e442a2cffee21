// Stand-in for androidx.camera.core.impl.SessionConfig (CameraX core; not served here): only the nested
// Builder type that the androidx/ lambda files name.
package androidx.camera.core.impl;

public final class SessionConfig {
    private SessionConfig() {
    }

    public static class Builder {
    }
}
