/*
 * Fills the registration status screen from the server reply. A 200 reply with a success status
 * carries a data array whose first record supplies ward, booth, serial, epicNo, verification
 * fields and the voter's name, relative, gender and age. These are stored on the activity, then
 * the shimmer placeholder is swapped for the content layout and each view is filled. Any other
 * outcome stops the shimmer, hides the content and shows the status image, with a dialog for a
 * refused lookup and a toast for errors and other codes.
 */
package app.callbacks;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;


import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.RegStatusActivity;

public final class RegStatusResponseHandler implements ApiClient.ResponseCallback {

    public final RegStatusActivity activity;

    public RegStatusResponseHandler(RegStatusActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"SuspiciousIndentation", "SetTextI18n"})
    @Override
    public final void onResponse(int code, final JSONArray rslt) {
        SECApp.getInstance().dismissLoading();
        if (code == 200) {
            try {
                JSONObject jsonObject = rslt.getJSONObject(0);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    // Unlike the other handlers' replies, data is an array here, and only its
                    // first record is read.
                    JSONObject value = jsonObject.getJSONArray("data").getJSONObject(0);
                    // Values read and discarded still have to be present: a record missing any of
                    // these keys throws into the catch block before any view changes.
                    value.getString("Id");
                    value.getString("NPID");
                    activity.ward = value.getString("Ward");
                    activity.booth = value.getString("Booth");
                    activity.slNoInWard = value.getString("SlNoInWard");
                    activity.epicNo = value.getString("EpicNo");
                    value.getString("Phone");
                    value.getString("Email");
                    value.getString("Photo");
                    value.getString("EntryBy");
                    value.getString("CreatedAt");
                    value.getString("IsVerified");
                    activity.verificationStatus = value.getString("IsRoVerified");
                    value.getString("RoVerifiedOn");
                    value.getString("IdentityVerifiedBy");
                    activity.identityVerifiedOn = value.getString("IdentityVerifiedOn");
                    value.getString("VPhoto");
                    value.getString("Image");
                    activity.firstName = value.getString("FM_NAME_V1");
                    activity.lastName = value.getString("LASTNAME_V1");
                    activity.relativeFirstName = value.getString("RLN_FM_NM_V1");
                    activity.relativeLastName = value.getString("RLN_L_NM_V1");
                    activity.gender = value.getString("GENDER");
                    activity.age = value.getString("AGE");
                    // The placeholder is stopped and removed before the content is shown, so the
                    // two are not visible together on success.
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    activity.nameView.setText(activity.firstName + " " + activity.lastName);
                    activity.ageView.setText(activity.age);
                    activity.relativeView.setText(activity.relativeFirstName + " " + activity.relativeLastName);
                    activity.genderView.setText(activity.gender);
                    activity.epicView.setText(activity.epicNo);
                    activity.boothView.setText(activity.booth);
                    // A serial with a decimal part keeps only the digits before the first dot:
                    // "12.0" is shown as "12", and "12" is shown unchanged.
                    if (activity.slNoInWard.contains(".")) {
                        activity.serialView.setText(activity.slNoInWard.split("\\.")[0]);
                    } else {
                        activity.serialView.setText(activity.slNoInWard);
                    }
                    activity.wardView.setText(activity.ward);
                    activity.stateView.setText(activity.verificationStatus);
                    // The verification text picks the colour: Approved and Rejected, in any letter
                    // case, get their own colours and any other value gets the third colour.
                    if (activity.verificationStatus.equalsIgnoreCase("Approved")) {
                        activity.stateView.setTextColor(activity.getColor(R.color.status_approved));
                    } else if (activity.verificationStatus.equalsIgnoreCase("Rejected")) {
                        activity.stateView.setTextColor(activity.getColor(R.color.status_rejected));
                    } else {
                        activity.stateView.setTextColor(activity.getColor(R.color.status_other));
                    }
                    // An empty value or the literal text "null", which getString returns for a
                    // JSON null, clears the field instead of printing the word.
                    if (activity.identityVerifiedOn.isEmpty() || activity.identityVerifiedOn.equalsIgnoreCase("null")) {
                        activity.verifiedOnView.setText("");
                    } else {
                        activity.verifiedOnView.setText(activity.identityVerifiedOn);
                    }
                } else {
                    // The content is hidden before the message is read, so a refused reply without
                    // a Message key still ends with the same hidden layout through the catch
                    // block.
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    activity.statusImage.setVisibility(View.VISIBLE);
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.message = msg;
                    dialog.show();
                }
            } catch (Exception e) {
                // Parse errors get the same teardown as a refused lookup plus a toast with the
                // exception message.
                e.printStackTrace();
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.statusImage.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.GONE);
                Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (code == 404) {
            // Each non-200 branch repeats the same four view changes; a new branch needs all of
            // them or the shimmer keeps running.
            activity.shimmerLayout.stopShimmer();
            activity.shimmerLayout.setVisibility(View.GONE);
            activity.statusImage.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
            Toast.makeText(activity.self, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
        } else if (code == 500) {
            activity.shimmerLayout.stopShimmer();
            activity.shimmerLayout.setVisibility(View.GONE);
            activity.statusImage.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
            Toast.makeText(activity.self, "An error has occurred !!", Toast.LENGTH_LONG).show();
        } else {
            activity.shimmerLayout.stopShimmer();
            activity.shimmerLayout.setVisibility(View.GONE);
            activity.statusImage.setVisibility(View.VISIBLE);
            activity.contentLayout.setVisibility(View.GONE);
            // Codes other than 200, 404 and 500 are reported as a missing record.
            Toast.makeText(activity.self, "Record Not Found !!", Toast.LENGTH_LONG).show();
        }
    }
}
