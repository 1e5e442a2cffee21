// Stand-in for com.google.android.gms.location.LocationServices (Play services, not served on Maven
// Central): the settings client.
package com.google.android.gms.location;

import android.app.Activity;

public final class LocationServices {
    /**
     * Ignores the activity, unlike Play services.
     */
    public static SettingsClient getSettingsClient(Activity activity) {
        return new SettingsClient();
    }
}
