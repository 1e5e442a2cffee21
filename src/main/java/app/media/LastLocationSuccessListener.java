/*
 * Passes a fetched last known location to the callback held by the given LocationUpdates target.
 */
package app.media;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LastLocationSuccessListener implements OnSuccessListener<Location> {
  public final LocationUpdates target;

  public LastLocationSuccessListener(LocationUpdates target) {
    this.target = target;
  }

  @Override
  public final void onSuccess(Location location) {
    // A successful result may still be null; it is then dropped and the callback is not called.
    if (location != null) {
      target.callback.onLocation(location);
    }
  }
}
