/*
 * Copies each location fix into the liveness poll activity as latitude and longitude strings and
 * then enables its action and vote buttons, so those buttons become usable once a position has
 * been stored.
 */
package app.callbacks;

import android.location.Location;

import app.media.LocationUpdates;
import ser.dhanu.sec_evoting.activity.LivenessPollActivity;

public final class LivenessLocationListener implements LocationUpdates.LocationListener {

    public final LivenessPollActivity activity;

    public LivenessLocationListener(LivenessPollActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onLocation(Location location) {
        activity.latitude = String.valueOf(location.getLatitude());
        activity.longitude = String.valueOf(location.getLongitude());
        activity.actionButton.setEnabled(true);
        activity.voteButton.setEnabled(true);
    }
}
