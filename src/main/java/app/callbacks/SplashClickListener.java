/*
 * Acts on the splash screen's continue tap once the terms box is ticked: a phone whose SIM is not
 * ready is sent to the SIM state screen, otherwise the app opens its main screen.
 */
package app.callbacks;

import android.content.Context;
import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.View;

import ser.dhanu.sec_evoting.MainActivity;
import ser.dhanu.sec_evoting.activity.SimStateActivity;
import ser.dhanu.sec_evoting.activity.SplashActivity;

public final class SplashClickListener implements View.OnClickListener {
    public final SplashActivity activity;

    public SplashClickListener(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // An unticked box makes the tap do nothing.
        if (activity.termsCheckBox.isChecked()) {
            Intent intent;
            if (((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE))
                    .getSimState() != TelephonyManager.SIM_STATE_READY) {
                intent = new Intent(activity, SimStateActivity.class);
                // The splash is not finished here, so returning from the SIM screen lands back on
                // it.
                activity.startActivity(intent);
            } else {
                intent = new Intent(activity, MainActivity.class);
                activity.startActivity(intent);
                activity.finish();
            }
        }
    }
}
