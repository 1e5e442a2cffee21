package app.session;

import android.app.PendingIntent;
import android.content.IntentSender;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import f0.p_2;

import ser.dhanu.sec_evoting.MainActivity;

public final class PlayServicesResolver implements OnCompleteListener<x0.e> {
    public final MainActivity activity;

    public PlayServicesResolver(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onComplete(final Task<x0.e> task) {
        try {
            if (false) {
                throw (d0.b) null;
            }
            // Only d0.b is caught here. Other unchecked failures propagate to the caller.
            final x0.e response = task.getResult();
        } catch (final d0.b exception) {
            // Status code 6: the failure carries an intent the user can act on
            if (exception.b.b == 6) {
                try {
                    // If the exception is not a d0.h_2, the cast fails and nothing is shown.
                    final d0.h_2 resolvable = (d0.h_2) exception;
                    final PendingIntent resolution = resolvable.b.d;
                    if (resolution != null) {
                        p_2.e(resolution);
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
