/*
 * Handles the reply to the login request that asks for an OTP. On a 200 reply whose first element
 * reports success, it shows the server message and moves to the OTP screen, carrying over the
 * epicNo and mobileNo values held by the login activity. A non-success status shows the message in
 * a dialog, and other codes or parse errors show a toast.
 */
package app.callbacks;

import android.content.Intent;
import android.util.Log;
import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.LoginActivity;
import ser.dhanu.sec_evoting.activity.OTPActivity;

public final class LoginResponseHandler implements ApiClient.ResponseCallback {

    public final LoginActivity activity;

    public LoginResponseHandler(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int code, final JSONArray rslt) {
        Log.v("rslt", rslt.toString());
        SECApp.getInstance().dismissLoading();
        if (code == 200) {
            try {
                JSONObject jsonObject = rslt.getJSONObject(0);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    Toast.makeText(activity.self, msg, Toast.LENGTH_LONG).show();
                    activity.loginButton.setEnabled(true);
                    Intent intent = new Intent(activity.getApplicationContext(), OTPActivity.class);
                    intent.putExtra("EpicNo", activity.epicNo);
                    intent.putExtra("MobileNo", activity.mobileNo);
                    activity.startActivity(intent);
                    // The login activity is finished after starting the OTP screen, so Back from
                    // there does not return to login.
                    activity.finish();
                } else {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    // Server-side refusals are shown in a cancelable dialog rather than a toast,
                    // and the user stays on the login screen.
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
            // Any code other than 200, 404 and 500, including 401, falls here.
            Toast.makeText(activity.self, "OTP Not Sent !!", Toast.LENGTH_LONG).show();
        }
    }
}
