/*
 * Receives location updates and discards each one.
 */
package app.session;

import android.location.Location;

import app.media.LocationUpdates;

public final class LocationIgnorer implements LocationUpdates.LocationListener {
    @Override
    public final void onLocation(final Location location) {
        // ignore
    }
}
