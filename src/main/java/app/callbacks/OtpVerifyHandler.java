/*
 * Handles the OTP verification reply and, on success, stores the session token and the voter's
 * details on the OTP activity before opening the liveness poll. Every failing path, whether a
 * non-success status, a parse error or a non-200 code, resets the token to an empty string, so a
 * partly parsed reply does not leave a token behind.
 */
package app.callbacks;

import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.OTPActivity;

public final class OtpVerifyHandler implements ApiClient.ResponseCallback {

    public final OTPActivity activity;

    public OtpVerifyHandler(OTPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int code, final JSONArray rslt) {
        SECApp.getInstance().dismissLoading();
        activity.submitButton.setEnabled(true);
        activity.resendButton.setEnabled(true);
        if (code == 200) {
            try {
                JSONObject jsonObject = rslt.getJSONObject(0);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    activity.token = jsonObject.getJSONObject("data").getString("Token");
                    // Only the first entry of Details is used; VID, Name and RPhoto are copied in
                    // that order, and a missing key throws into the catch block.
                    JSONObject details = jsonObject.getJSONObject("data").getJSONArray("Details").getJSONObject(0);
                    activity.autoId = details.getString("VID");
                    activity.voterName = details.getString("Name");
                    activity.image1Base64 = details.getString("RPhoto");
                    // The poll opens only after all four values are set.
                    activity.openLivenessPoll();
                } else {
                    activity.token = "";
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = msg;
                    dialog.show();
                }
            } catch (Exception e) {
                // If Token was read but Details failed, the token set above is cleared here.
                activity.token = "";
                Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (code == 404) {
            activity.token = "";
            Toast.makeText(activity.self, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if (code == 500) {
            activity.token = "";
            Toast.makeText(activity.self, "An error has occurred !!", Toast.LENGTH_LONG).show();
        } else {
            activity.token = "";
            Toast.makeText(activity.self, "Invalid OTP !!", Toast.LENGTH_LONG).show();
        }
    }
}
