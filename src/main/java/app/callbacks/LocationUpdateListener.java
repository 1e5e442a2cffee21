package app.callbacks;

import android.location.Location;

import app.media.LocationUpdates;
import ser.dhanu.sec_evoting.activity.LivenessActivity;

public final class LocationUpdateListener implements LocationUpdates.LocationListener {
    public final LivenessActivity activity;

    public LocationUpdateListener(LivenessActivity activity) {
        this.activity = activity;
    }

    @Override // app.media.LocationUpdates.LocationListener
    public final void onLocation(Location location) {
        String valueOf = String.valueOf(location.getLatitude());
        LivenessActivity livenessActivity = this.activity;
        livenessActivity.latitude = valueOf;
        livenessActivity.longitude = String.valueOf(location.getLongitude());
        livenessActivity.captureButton.setEnabled(true);
        livenessActivity.submitButton.setEnabled(true);
    }
}
