/*
 * Handles the face-check API reply for LivenessActivity and updates the capture screen from it.
 * The loading indicator is dismissed first on every call. On HTTP 200, the first object of the
 * result array decides the path. A "success" status shows the message, locks the camera controls
 * and swaps capture for submit. Any other status shows the message with retake enabled and submit
 * hidden. Other HTTP codes each produce a fixed toast.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.LivenessActivity;

public final class FaceCheckResponseHandler implements ApiClient.ResponseCallback {
    public final LivenessActivity activity;

    public FaceCheckResponseHandler(LivenessActivity activity) {
        this.activity = activity;
    }

    @Override
    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    public final void onResponse(int code, JSONArray rslt) {
        // This runs before the code is checked, so the loading indicator is closed on every path,
        // errors included.
        SECApp.getInstance().dismissLoading();
        if (code == 200) {
            try {
                // An empty array makes getJSONObject(0) throw a JSONException. The catch below
                // turns that into a toast of the exception message.
                JSONObject jsonObject = rslt.getJSONObject(0);
                // The status is compared case-insensitively, so "Success" or "SUCCESS" also count
                // as success. Any other value, including "failed", takes the else branch.
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    // FaceID is stored on the activity in both branches. Only the success branch
                    // also hides capture and shows submit.
                    this.activity.faceId = jsonObject.getJSONObject("data").getString("FaceID");
                    this.activity.attemptText.setVisibility(View.VISIBLE);
                    this.activity.attemptText.setText(msg);
                    this.activity.attemptText.setBackground(this.activity.getDrawable(R.drawable.loading_success));
                    this.activity.attemptText.setTextColor(this.activity.getColor(R.color.status_text));
                    this.activity.actionLayout.setVisibility(View.VISIBLE);
                    // Disabling the camera icon and photo text stops a new capture after a face
                    // has matched.
                    this.activity.cameraIcon.setEnabled(false);
                    this.activity.photoText.setEnabled(false);
                    this.activity.captureButton.setVisibility(View.GONE);
                    this.activity.submitButton.setVisibility(View.VISIBLE);
                    Log.d("Message", msg);
                } else {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    this.activity.faceId = jsonObject.getJSONObject("data").getString("FaceID");
                    this.activity.attemptText.setVisibility(View.VISIBLE);
                    this.activity.attemptText.setText(msg);
                    this.activity.attemptText.setBackground(this.activity.getDrawable(R.drawable.loading));
                    this.activity.attemptText.setTextColor(this.activity.getColor(R.color.status_text));
                    this.activity.cameraIcon.setEnabled(true);
                    this.activity.photoText.setEnabled(true);
                    this.activity.actionLayout.setVisibility(View.VISIBLE);
                    this.activity.captureButton.setVisibility(View.VISIBLE);
                    // The capture button stays visible, relabelled as retake, so the user can try
                    // again while submit is hidden.
                    this.activity.captureButton.setText(this.activity.getString(R.string.retake_image));
                    this.activity.submitButton.setVisibility(View.GONE);
                    Log.d("Message", msg);
                }
            } catch (Exception e) {
                // A missing "status", "data", "Message" or "FaceID" key also ends here. Any UI
                // changes made before the failing read stay in place.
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
