// Stand-in for com.google.android.gms.location.LocationSettingsResponse (Play services, not served on Maven
// Central): the result of a successful location-settings check.
package com.google.android.gms.location;

/**
 * Has no getLocationSettingsStates(), unlike Play services.
 */
public final class LocationSettingsResponse {
}
