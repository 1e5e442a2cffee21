/*
 * Handles the upload API reply for LivenessActivity. The loading indicator is dismissed first. On
 * HTTP 200 with a "success" status, it clears three Base64 fields in AppUtils, disables the camera
 * and both buttons, and shows a SessionDialogFragment carrying the server message. Any other
 * status re-enables those controls and shows the message in a dialog. Non-200 codes produce the
 * same fixed toasts as the face check.
 */
package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

import app.dialogs.SessionDialogFragment;
import app.media.AppUtils;
import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.LivenessActivity;

public final class UploadResponseHandler implements ApiClient.ResponseCallback {
    public final LivenessActivity activity;

    public UploadResponseHandler(LivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int code, JSONArray rslt) {
        SECApp.getInstance().dismissLoading();
        if (code == 200) {
            try {
                JSONObject jsonObject = rslt.getJSONObject(0);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    Log.d("key", msg);
                    // The stored certificate, reference photo and captured photo strings are
                    // emptied only after the server reports success.
                    AppUtils.certificateBase64 = "";
                    AppUtils.referencePhotoBase64 = "";
                    AppUtils.capturedPhotoBase64 = "";
                    // All three controls are disabled so no further capture or upload can start
                    // from this screen.
                    this.activity.cameraIcon.setEnabled(false);
                    this.activity.captureButton.setEnabled(false);
                    this.activity.submitButton.setEnabled(false);
                    SessionDialogFragment sessionDialog = new SessionDialogFragment();
                    Bundle bundle = new Bundle();
                    // The server message is passed to the session dialog under the key "Key", and
                    // the dialog is shown with the tag "Robin".
                    bundle.putString("Key", msg);
                    sessionDialog.setArguments(bundle);
                    sessionDialog.show(this.activity.getSupportFragmentManager(), "Robin");
                    return;
                }
                // The controls are re-enabled before the message is read. If "data" or "Message"
                // is missing, the catch shows a toast, but the controls stay enabled.
                this.activity.cameraIcon.setEnabled(true);
                this.activity.captureButton.setEnabled(true);
                this.activity.submitButton.setEnabled(true);
                String msg = jsonObject.getJSONObject("data").getString("Message");
                IOSDialogBuilder dialog = new IOSDialogBuilder();
                dialog.cancelable = true;
                dialog.cancelOnOutsideClick = true;
                dialog.context = this.activity;
                dialog.message = msg;
                dialog.show();
            } catch (Exception e) {
                Toast.makeText(this.activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (code == 401) {
            Toast.makeText(this.activity.self, "Token is missing.(Unauthorized) !!", Toast.LENGTH_LONG).show();
        } else if (code == 404) {
            Toast.makeText(this.activity.self, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if (code != 500) {
            Toast.makeText(this.activity.self, "Record Not Uploaded !!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(this.activity.self, "An error has occurred !!", Toast.LENGTH_LONG).show();
        }
    }
}
