// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (androidx profileinstaller; not served
// here): a static helper reached only from the androidx/ lambda roles (plain).
package androidx.profileinstaller;

import android.content.Context;

public class ProfileInstallerInitializer {
    public static void a(Context context) {
    }
}
