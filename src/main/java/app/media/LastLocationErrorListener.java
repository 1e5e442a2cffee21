/*
 * Logs a failed last-location request under a fixed debug tag and prints the exception's stack
 * trace.
 */
package app.media;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnFailureListener;

public final class LastLocationErrorListener implements OnFailureListener {
  @Override
  public final void onFailure(@NonNull Exception exception) {
    Log.d("MapDemoActivity", "Error trying to get last GPS location");
    exception.printStackTrace();
  }
}
