// Stand-in for com.google.android.gms.common.api.GoogleApi (Play services, not served on Maven Central):
// only its client settings are used; Settings.DEFAULT_SETTINGS = the default settings.
package com.google.android.gms.common.api;

public final class GoogleApi {
    public static final class Settings {
        public static final Settings DEFAULT_SETTINGS = new Settings();
    }
}
