/*
 * Stores each reported location fix on LivenessActivity as latitude and longitude strings, then
 * enables its capture and submit buttons.
 */
package app.callbacks;

import android.location.Location;

import app.media.LocationUpdates;
import ser.dhanu.sec_evoting.activity.LivenessActivity;

public final class LocationUpdateListener implements LocationUpdates.LocationListener {
    public final LivenessActivity activity;

    public LocationUpdateListener(LivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocation(Location location) {
        activity.latitude = String.valueOf(location.getLatitude());
        activity.longitude = String.valueOf(location.getLongitude());
        // The buttons are enabled here, on each location fix, so capture and submit become usable
        // only after coordinates exist.
        activity.captureButton.setEnabled(true);
        activity.submitButton.setEnabled(true);
    }
}
