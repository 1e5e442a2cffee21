/*
 * Processes the server reply to a send-OTP request made from eSearchActivity. On status 200 it
 * reads the first array element. A "success" status shows the server message, locks the mobile
 * number and shows the OTP form. Any other status unlocks the number, hides the OTP form and shows
 * the message in a dialog. Every error path hides the OTP form and leaves the send button visible;
 * these paths differ only in their toast.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

/**
 * Handles the send-OTP reply and switches the form between number entry and OTP entry.
 */
public final class SendOtpCallback implements ApiClient.ResponseCallback {
    public final eSearchActivity activity;

    public SendOtpCallback(eSearchActivity activity) {
        this.activity = activity;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public final void onResponse(int statusCode, JSONArray response) {
        // dismiss dialog
        SECApp.getInstance().dismissLoading();
        // unlock interaction
        activity.sendOtpButton.setEnabled(true);
        // These lines run before the status check, so the button is usable again and labelled
        // "Resend" on every outcome.
        activity.sendOtpButton.setText("Resend");
        // Only status 200 is parsed; the body is ignored for every other code.
        if (statusCode == 200) {
            try {
                // An empty array makes getJSONObject(0) throw, and the catch turns that into a
                // toast of the exception text. Elements after the first are ignored.
                JSONObject pobj = response.getJSONObject(0);
                String status = pobj.getString("status");

                // The comparison ignores case, so "Success" and "SUCCESS" also count as success;
                // any other value takes the else branch.
                if(status.equalsIgnoreCase("success")) {
                    String message = pobj.getJSONObject("data").getString("Message");
                    Toast.makeText(activity.self, message, Toast.LENGTH_LONG).show();
                    // The number is locked while an OTP is pending. The failure branch below
                    // unlocks it.
                    activity.mobileEditText.setEnabled(false);
                    // The send button stays visible next to the OTP form, so with the label set
                    // above it can request another code.
                    activity.sendOtpButton.setVisibility(View.VISIBLE);
                    activity.otpFormLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.mobileEditText.setEnabled(true);
                    activity.sendOtpButton.setVisibility(View.VISIBLE);
                    activity.otpFormLayout.setVisibility(View.GONE);
                    // A missing data or Message key throws here, and the catch shows the exception
                    // text instead.
                    String message = pobj.getJSONObject("data").getString("Message");
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = message;
                    dialog.show();
                }

            } catch (Exception e) {
                // The number field keeps its current enabled state on this path and on the status
                // paths below.
                activity.sendOtpButton.setVisibility(View.VISIBLE);
                activity.otpFormLayout.setVisibility(View.GONE);
                Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if(statusCode == 404) {
            activity.sendOtpButton.setVisibility(View.VISIBLE);
            activity.otpFormLayout.setVisibility(View.GONE);
            Toast.makeText(activity.self, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if(statusCode == 500) {
            activity.sendOtpButton.setVisibility(View.VISIBLE);
            activity.otpFormLayout.setVisibility(View.GONE);
            Toast.makeText(activity.self, "An error has occurred !!", Toast.LENGTH_LONG).show();
        } else {
            activity.sendOtpButton.setVisibility(View.VISIBLE);
            activity.otpFormLayout.setVisibility(View.GONE);
            Toast.makeText(activity.self, "OTP Not Sent !!", Toast.LENGTH_LONG).show();
        }
    }
}
