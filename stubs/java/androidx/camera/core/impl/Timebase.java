// Stand-in for androidx.camera.core.impl.Timebase (CameraX core; not served here): type only.
package androidx.camera.core.impl;

public enum Timebase {
}
