/*
 * Handles clicks that check the mobile number and OTP fields of eSearchActivity for one voter
 * record. Once both pass, it copies them and the voter's epicNo into fields of the activity. It
 * then calls eSearchActivity.verifyRegistrationOtp, but only when a network is available;
 * otherwise it shows a toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import app.media.AppUtils;
import app.model.ResultItem;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class VerifyOtpClickListener implements View.OnClickListener {
    public final eSearchActivity activity;
    public final ResultItem voter;


    public VerifyOtpClickListener(eSearchActivity activity, ResultItem voter) {
        this.activity = activity;
        this.voter = voter;
    }


    @Override
    public final void onClick(View view) {

        // Same length rule as sending: at least 10 characters. Only the first failing check shows
        // an error on each click.
        if (activity.mobileEditText.getText().toString().isEmpty() || activity.mobileEditText.getText().toString().equalsIgnoreCase("") || activity.mobileEditText.getText().toString().length() <= 9) {
            activity.mobileLayout.setErrorEnabled(true);
            activity.mobileLayout.setError(activity.getString(R.string.enter_mdno));
        } else if (activity.otpEditText.getText().toString().isEmpty() || activity.otpEditText.getText().toString().equalsIgnoreCase("")) {
            activity.otpLayout.setErrorEnabled(true);
            activity.otpLayout.setError(activity.getString(R.string.enter_otp));
        } else {
            // Both errors are cleared only once both fields pass, so a stale mobile error stays
            // visible while the OTP error is shown.
            activity.mobileLayout.setErrorEnabled(false);
            activity.otpLayout.setErrorEnabled(false);

            // verifyRegistrationOtp takes only the activity, so every input travels through these
            // fields and must be set first.
            activity.regEpicNo = voter.epicNo;
            // The number is stored exactly as typed, without trimming, so spaces count toward the
            // 10-character minimum.
            activity.mobileNo = activity.mobileEditText.getText().toString();
            activity.otp = activity.otpEditText.getText().toString();

            if (AppUtils.isNetworkAvailable(activity.getApplicationContext())) {
                try {
                    eSearchActivity.verifyRegistrationOtp(activity);
                } catch (Exception e) {
                    // Any exception from the call is rethrown unchecked, so the click ends with a
                    // RuntimeException rather than a message to the user.
                    throw new RuntimeException(e);
                }
            } else {
                Toast.makeText(activity, "Sorry! You are unable to connect Internet.", Toast.LENGTH_LONG).show();
            }
        }
    }
}
