package app.session;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import ser.dhanu.sec_evoting.MainActivity;

public final class PlayServicesResolver implements OnCompleteListener<LocationSettingsResponse> {
    public final MainActivity activity;

    public PlayServicesResolver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task<LocationSettingsResponse> task) {
        try {
            // Only ApiException is caught here. Other unchecked failures propagate to the caller.
            task.getResult(ApiException.class);
        } catch (final ApiException exception) {
            // Status code 6: the failure carries an intent the user can act on
            if (exception.getStatus().getStatusCode() == 6) {
                try {
                    // If the exception is not a ResolvableApiException, the cast fails and nothing is shown.
                    final ResolvableApiException resolvable = (ResolvableApiException) exception;
                    final PendingIntent resolution = resolvable.getStatus().getResolution();
                    if (resolution != null) {
                        // The outcome comes back to activity with request code 101. A failed send
                        // is ignored.
                        activity.startIntentSenderForResult(resolution.getIntentSender(), 101, null, 0, 0, 0);
                    }
                } catch (final IntentSender.SendIntentException ignored) {
                } catch (final ClassCastException ignored) {
                }
            }
        }
    }
}
