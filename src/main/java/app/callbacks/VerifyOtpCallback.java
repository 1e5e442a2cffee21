/*
 * Handles the server's reply to OTP verification and switches the bottom sheet between its OTP
 * stage and its registration stage. The loading dialog is dismissed first in every case. The flow
 * goes forward only on HTTP 200 with a first JSON object whose status is "success": the returned
 * token is stored in sessionToken, the OTP controls are hidden and the registration form is shown.
 * Every other outcome shows the OTP controls again, clears sessionToken and tells the user why by
 * dialog or toast.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class VerifyOtpCallback implements ApiClient.ResponseCallback {
    public final eSearchActivity activity;

    public VerifyOtpCallback(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int statusCode, JSONArray response) {
        // dismiss dialog
        SECApp.getInstance().dismissLoading();
        // Status 200 still needs the body check below, since the JSON may report failure with a
        // Message.
        if (statusCode == 200) {
            try {
                // Only the first element of the array is read; an empty array throws and lands in
                // the catch block.
                JSONObject pobj = response.getJSONObject(0);
                String status = pobj.getString("status");

                if(status.equalsIgnoreCase("success")) {
                    // ProceedClickListener treats an empty sessionToken as an expired session, so
                    // this token lets the form proceed. A missing Token throws before any view
                    // changes.
                    activity.sessionToken = pobj.getJSONObject("data").getString("Token");
                    activity.sendOtpButton.setVisibility(View.GONE);
                    activity.otpFormLayout.setVisibility(View.GONE);
                    activity.regFormLayout.setVisibility(View.VISIBLE);
                    // The send button and mobile field are disabled as well as hidden, so the
                    // verified number cannot be edited once the token is issued.
                    activity.sendOtpButton.setEnabled(false);
                    activity.mobileEditText.setEnabled(false);
                } else {
                    // unlock interaction
                    activity.sendOtpButton.setEnabled(true);
                    // Only this branch re-enables the send button; the catch and non-200 branches
                    // change its visibility but not its enabled state.
                    activity.sendOtpButton.setVisibility(View.VISIBLE);
                    activity.otpFormLayout.setVisibility(View.VISIBLE);
                    activity.regFormLayout.setVisibility(View.GONE);
                    activity.mobileEditText.setEnabled(true);
                    activity.sessionToken = "";
                    // If data or Message is missing, this throws after sessionToken is already
                    // cleared, and the catch shows the exception text instead of a dialog.
                    String message = pobj.getJSONObject("data").getString("Message");
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = message;
                    dialog.show();
                }

            } catch (Exception e) {
                activity.sendOtpButton.setVisibility(View.VISIBLE);
                activity.otpFormLayout.setVisibility(View.VISIBLE);
                activity.regFormLayout.setVisibility(View.GONE);
                activity.mobileEditText.setEnabled(true);
                activity.sessionToken = "";
                // The toast shows the raw exception message, e.g. the JSON library's text about a
                // missing key.
                Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if(statusCode == 404) {
            activity.sendOtpButton.setVisibility(View.VISIBLE);
            activity.otpFormLayout.setVisibility(View.VISIBLE);
            activity.regFormLayout.setVisibility(View.GONE);
            activity.mobileEditText.setEnabled(true);
            activity.sessionToken = "";
            Toast.makeText(activity.self, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if(statusCode == 500) {
            activity.sendOtpButton.setVisibility(View.VISIBLE);
            activity.otpFormLayout.setVisibility(View.VISIBLE);
            activity.regFormLayout.setVisibility(View.GONE);
            activity.mobileEditText.setEnabled(true);
            activity.sessionToken = "";
            Toast.makeText(activity.self, "An error has occurred !!", Toast.LENGTH_LONG).show();
        } else {
            activity.sendOtpButton.setVisibility(View.VISIBLE);
            activity.otpFormLayout.setVisibility(View.VISIBLE);
            activity.regFormLayout.setVisibility(View.GONE);
            activity.mobileEditText.setEnabled(true);
            activity.sessionToken = "";
            Toast.makeText(activity.self, "OTP Not Verified !!", Toast.LENGTH_LONG).show();
        }
    }
}
