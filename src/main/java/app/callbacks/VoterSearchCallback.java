/*
 * Runs on the main thread once ApiClient has a reply to a voter search, and first hides the
 * shimmer placeholder before branching on the HTTP status. A 200 reply must carry, as its first
 * array element, an object with a "status" text and a "data" part. On success each data row is
 * handed to the screen in reply order. Any other status text shows the server's message in a
 * dialog. Non-200 codes and parse failures end in a toast, so every outcome gives the user
 * feedback.
 */
package app.callbacks;

import android.view.View;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONObject;

import app.model.ResultItem;
import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

/**
 * Handles the voter search reply (by EPIC number or by name): each row becomes a ResultItem and a
 * result row that opens the voter sheet.
 */
public final class VoterSearchCallback implements ApiClient.ResponseCallback {
    public final eSearchActivity activity;

    public VoterSearchCallback(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int statusCode, JSONArray response) {
        // Done before the status check, so the placeholder also goes away on code -1, when
        // ApiClient got no reply.
        activity.shimmerLayout.stopShimmer();
        activity.shimmerLayout.setVisibility(View.GONE);
        if (statusCode == 200) {
            try {
                // ApiClient wraps an object reply in a one-element array, so index 0 is that
                // object; an empty array throws here and lands in the catch.
                JSONObject pobj = response.getJSONObject(0);
                // Compared ignoring case, so "Success" and "SUCCESS" also take this branch.
                if (pobj.getString("status").equalsIgnoreCase("success")) {
                    JSONArray rows = pobj.getJSONArray("data");
                    for (int i = 0; i < rows.length(); i++) {
                        JSONObject row = rows.getJSONObject(i);
                        ResultItem voter = new ResultItem();
                        // Every key is required: a missing one throws, and rows already given to
                        // addVoterRow stay while the toast shows the error.
                        voter.autoId = row.getString("AUTO_ID");
                        voter.npId = row.getString("NPID");
                        voter.wardNo = row.getString("WardNo");
                        voter.boothNo = row.getString("BoothNo");
                        voter.slNoInWard = row.getString("SlNoInWard");
                        voter.firstName = row.getString("FM_NAME_V1");
                        voter.lastName = row.getString("LASTNAME_V1");
                        voter.relativeFirstName = row.getString("RLN_FM_NM_V1");
                        voter.relativeLastName = row.getString("RLN_L_NM_V1");
                        voter.relationType = row.getString("RLN_TYPE");
                        voter.epicNo = row.getString("EPIC_NO");
                        voter.gender = row.getString("GENDER");
                        voter.age = row.getString("AGE");
                        voter.photo = row.getString("Photo");
                        activity.addVoterRow(voter);
                    }
                } else {
                    String message = pobj.getJSONObject("data").getString("Message");
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = message;
                    dialog.show();
                }
            } catch (Exception e) {
                Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (statusCode == 404) {
            Toast.makeText(activity.self, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if (statusCode == 500) {
            Toast.makeText(activity.self, "An error has occurred !!", Toast.LENGTH_LONG).show();
        } else {
            Toast.makeText(activity.self, "Record Not Found !!", Toast.LENGTH_LONG).show();
        }
    }
}
