// Stand-in for androidx.camera.view.internal.compat.quirk.DeviceQuirks (CameraX view; not served here): a
// static helper reached only from the androidx/ lambda files (plain).
package androidx.camera.view.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;

public final class DeviceQuirks {
    private DeviceQuirks() {
    }

    public static void onQuirkSettingsChanged(QuirkSettings settings) {
    }
}
