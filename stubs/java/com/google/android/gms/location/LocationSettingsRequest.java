// Stand-in for com.google.android.gms.location.LocationSettingsRequest (Play services, not served on
// Maven Central): built from the requests whose settings are to be checked; the stand-in check does not look
// at them, so they are not kept.
package com.google.android.gms.location;

public final class LocationSettingsRequest {
    LocationSettingsRequest() {
    }

    /**
     * The Play services builder also offers setAlwaysShow and addAllLocationRequests, which are
     * absent here.
     */
    public static final class Builder {
        public Builder addLocationRequest(LocationRequest request) {
            return this;
        }

        public LocationSettingsRequest build() {
            return new LocationSettingsRequest();
        }
    }
}
