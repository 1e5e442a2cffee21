package app.media;

import android.util.Log;

import androidx.annotation.NonNull;

public final class LastLocationErrorListener implements A0.e {
  /**
   * Only logs the failure; the location target is never called.
   */
  @Override
  public final void c(@NonNull Exception e1) {
    Log.d("MapDemoActivity", "Error trying to get last GPS location");
    e1.printStackTrace();
  }
}
