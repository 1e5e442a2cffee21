package app.media;

import android.location.Location;

import com.google.android.gms.tasks.OnSuccessListener;

public final class LastLocationSuccessListener implements OnSuccessListener {
  public final LocationUpdates target;

  public LastLocationSuccessListener(LocationUpdates target) {
    this.target = target;
  }

  @Override
  public final void onSuccess(Object o) {
    Location arg = (Location) o;
    // A null location is dropped, so the callback only receives real locations.
    if (arg != null) {
      target.callback.onLocation(arg);
    }
  }
}
