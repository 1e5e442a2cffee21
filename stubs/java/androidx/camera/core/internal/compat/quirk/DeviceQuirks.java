// Stand-in for androidx.camera.core.internal.compat.quirk.DeviceQuirks (CameraX core; not served here): a
// static helper reached only from the androidx/ lambda files (plain).
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;

public final class DeviceQuirks {
    private DeviceQuirks() {
    }

    public static void onQuirkSettingsChanged(QuirkSettings settings) {
    }
}
