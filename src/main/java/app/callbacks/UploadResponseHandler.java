package app.callbacks;

import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import java.util.ArrayList;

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

    @Override // app.network.ApiClient.ResponseCallback
    public final void onResponse(int i, JSONArray jSONArray) {
        // The loading indicator is dismissed first, so it clears for every status code.
        SECApp.getInstance().dismissLoading();
        if (i == 200) {
            try {
                JSONObject jSONObject = jSONArray.getJSONObject(0);
                // On success the three shared AppUtils values are reset and all capture controls
                // disabled. The session dialog then receives the server message under "Key".
                if (jSONObject.getString("status").equalsIgnoreCase("success")) {
                    String string = jSONObject.getJSONObject("data").getString("Message");
                    Log.d("key", string);
                    AppUtils.certificateBase64 = "";
                    AppUtils.referencePhotoBase64 = "";
                    AppUtils.capturedPhotoBase64 = "";
                    this.activity.cameraIcon.setEnabled(false);
                    this.activity.captureButton.setEnabled(false);
                    this.activity.submitButton.setEnabled(false);
                    SessionDialogFragment sessionDialogFragment = new SessionDialogFragment();
                    Bundle bundle = new Bundle();
                    bundle.putString("Key", string);
                    sessionDialogFragment.setArguments(bundle);
                    sessionDialogFragment.show(this.activity.getSupportFragmentManager(), "Robin");
                    return;
                }
                // A non-success status re-enables the controls for another attempt and shows the
                // server message in a dialog.
                this.activity.cameraIcon.setEnabled(true);
                this.activity.captureButton.setEnabled(true);
                this.activity.submitButton.setEnabled(true);
                String string2 = jSONObject.getJSONObject("data").getString("Message");
                IOSDialogBuilder iOSDialogBuilder = new IOSDialogBuilder();
                iOSDialogBuilder.cancelable = true;
                iOSDialogBuilder.cancelOnOutsideClick = true;
                new ArrayList<>(10);
                iOSDialogBuilder.context = this.activity;
                iOSDialogBuilder.message = string2;
                iOSDialogBuilder.show();
            } catch (Exception e) {
                Toast.makeText(this.activity.self, e.getMessage(), 1).show();
            }
        } else if (i == 401) {
            Toast.makeText(this.activity.self, "Token is missing.(Unauthorized) !!", 1).show();
        } else if (i == 404) {
            Toast.makeText(this.activity.self, "No HTTP resource was found that matches the request URI !!", 1).show();
        } else if (i != 500) {
            Toast.makeText(this.activity.self, "Record Not Uploaded !!", 1).show();
        } else {
            Toast.makeText(this.activity.self, "An error has occurred !!", 1).show();
        }
    }
}
