/*
 * Handles the server reply to a liveness poll check and turns it into screen state on the liveness
 * poll activity. The loading indicator is dismissed first on every path. A 200 reply is parsed
 * from the first array element, and its status picks between a success layout that moves the user
 * on to voting and a failure layout that offers a retry. Other status codes and parse failures
 * produce a toast and leave the views as they were.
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
import ser.dhanu.sec_evoting.activity.LivenessPollActivity;

public final class LivenessPollResponseHandler implements ApiClient.ResponseCallback {

    public final LivenessPollActivity activity;

    public LivenessPollResponseHandler(LivenessPollActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "SetTextI18n"})
    @Override
    public final void onResponse(int code, final JSONArray rslt) {
        SECApp.getInstance().dismissLoading();
        if (code == 200) {
            try {
                // Only the first element is read; an empty array, a null array or a missing key
                // throws here or below and ends in the catch block's toast.
                JSONObject jsonObject = rslt.getJSONObject(0);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    // The FaceID value is discarded, but reading it still makes a reply without
                    // that key fail into the catch block before any view changes.
                    jsonObject.getJSONObject("data").getString("FaceID");
                    activity.voteCastUrl = jsonObject.getJSONObject("data").getString("VoteCastUrl");
                    activity.statusText.setVisibility(View.VISIBLE);
                    activity.statusText.setText(msg);
                    activity.statusText.setBackground(activity.getDrawable(R.drawable.poll_success));
                    activity.statusText.setTextColor(activity.getColor(R.color.status_text));
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    // Locking capture and confirm and swapping the action button for the vote
                    // button leaves voting as the next step on screen.
                    activity.captureButton.setEnabled(false);
                    activity.confirmButton.setEnabled(false);
                    activity.actionButton.setVisibility(View.GONE);
                    activity.voteButton.setVisibility(View.VISIBLE);
                    Log.d("Message", msg);
                } else {
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    jsonObject.getJSONObject("data").getString("FaceID");
                    activity.statusText.setVisibility(View.VISIBLE);
                    activity.statusText.setText(msg);
                    activity.statusText.setBackground(activity.getDrawable(R.drawable.poll_failure));
                    activity.statusText.setTextColor(activity.getColor(R.color.status_text));
                    // On a failed check the inputs are re-enabled and the action button turns into
                    // a retry, with voting hidden.
                    activity.captureButton.setEnabled(true);
                    activity.confirmButton.setEnabled(true);
                    activity.resultLayout.setVisibility(View.VISIBLE);
                    activity.actionButton.setVisibility(View.VISIBLE);
                    activity.actionButton.setText(activity.getString(R.string.retry_check));
                    activity.voteButton.setVisibility(View.GONE);
                    Log.d("Message", msg);
                }
            } catch (Exception e) {
                Toast.makeText(activity.context, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (code == 401) {
            Toast.makeText(activity.context, "Token is missing.(Unauthorized) !!", Toast.LENGTH_LONG).show();
        } else if (code == 404) {
            Toast.makeText(activity.context, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if (code == 500) {
            Toast.makeText(activity.context, "An error has occurred !!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.context, "Something went wrong !!", Toast.LENGTH_LONG).show();
        }
    }
}
