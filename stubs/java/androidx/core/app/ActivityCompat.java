// Stand-in for androidx.core.app.ActivityCompat (androidx core; not served here): requestPermissions handed
// on to the framework's Activity.requestPermissions; the static a(Activity) is plain.
package androidx.core.app;

import android.app.Activity;

public class ActivityCompat {
    private ActivityCompat() {
    }

    /**
     * Calls Activity.requestPermissions directly, with none of the library's argument checks.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    public static void a(Activity activity) {
    }
}
