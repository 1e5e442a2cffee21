/*
 * Checks the mobile number typed in the bottom sheet. When it has at least 10 characters and a
 * network is available, the listener records the number and the voter's EPIC number on the
 * activity and calls sendRegistrationOtp.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.media.AppUtils;
import app.model.ResultItem;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class SendOtpClickListener implements View.OnClickListener {
    public final eSearchActivity activity;
    public final ResultItem voter;


    public SendOtpClickListener(eSearchActivity activity, ResultItem voter) {
        this.activity = activity;
        this.voter = voter;
    }


    @Override
    public final void onClick(View view) {

        // Input shorter than 10 characters is rejected, e.g. 9 digits shows the error; longer
        // input is accepted as typed.
        if (activity.mobileEditText.getText().toString().isEmpty() || activity.mobileEditText.getText().toString().equalsIgnoreCase("") || activity.mobileEditText.getText().toString().length() < 10) {
            activity.mobileLayout.setErrorEnabled(true);
            activity.mobileLayout.setError(activity.getString(R.string.enter_mdno));
        } else {
            activity.mobileLayout.setErrorEnabled(false);
            // The number is typed into mobileEditText, and its text becomes mobileNo.
            activity.mobileNo = activity.mobileEditText.getText().toString();
            // mobileNo and regEpicNo are set before sendRegistrationOtp, which receives only the
            // activity.
            activity.regEpicNo = voter.epicNo;
            if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                try {
                    eSearchActivity.sendRegistrationOtp(activity);
                } catch (Exception e) {
                    // Any checked failure from the send call is rethrown unchecked, so it escapes
                    // the click handler instead of being shown to the user.
                    throw new RuntimeException(e);
                }
            } else {
                Toast.makeText(activity, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
