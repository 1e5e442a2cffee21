/*
 * Handles the reply to an OTP resend request on the OTP screen. Submit and resend are re-enabled
 * before anything else, so every outcome, including a parse error, leaves both usable again. A
 * success shows the server message as a toast, a refused request shows it in a dialog, and other
 * codes get fixed toasts.
 */
package app.callbacks;

import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.OTPActivity;

public final class OtpResendHandler implements ApiClient.ResponseCallback {

    public final OTPActivity activity;

    public OtpResendHandler(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int code, final JSONArray rslt) {
        activity.submitButton.setEnabled(true);
        activity.resendButton.setEnabled(true);
        SECApp.getInstance().dismissLoading();
        if (code == 200) {
            try {
                JSONObject jsonObject = rslt.getJSONObject(0);
                // Status is compared case-insensitively, so "SUCCESS" and "Success" both count.
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    Toast.makeText(activity.self, msg, Toast.LENGTH_LONG).show();
                } else {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    // A refusal opens a cancelable dialog that also closes on an outside tap.
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = msg;
                    dialog.show();
                }
            } catch (Exception e) {
                Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (code == 404) {
            Toast.makeText(activity.self, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if (code == 500) {
            Toast.makeText(activity.self, "An error has occurred !!", Toast.LENGTH_LONG).show();
        } else {
            // Every code except 200, 404 and 500 ends here.
            Toast.makeText(activity.self, "OTP Not Sent !!", Toast.LENGTH_LONG).show();
        }
    }
}
