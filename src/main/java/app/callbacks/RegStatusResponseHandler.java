package app.callbacks;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.RegStatusActivity;

/**
 * Fills the registration status screen. Every path stops and hides the shimmer placeholder.
 */
public final class RegStatusResponseHandler implements ApiClient.ResponseCallback {

    public final RegStatusActivity activity;

    public RegStatusResponseHandler(RegStatusActivity activity) {
        this.activity = activity;
    }

    @SuppressLint({"SuspiciousIndentation", "SetTextI18n"})
    @Override
    public final void onResponse(int code, final JSONArray rslt) {
        SECApp.getInstance().dismissLoading();
        RegStatusActivity activity = this.activity;
        if (code == 200) {
            try {
                JSONObject jsonObject = rslt.getJSONObject(0);
                if (jsonObject.getString("status").equalsIgnoreCase("success")) {
                    // On success "data" is an array and only its first element is read. The
                    // failure branch reads "data" as an object instead.
                    JSONObject value = jsonObject.getJSONArray("data").getJSONObject(0);
                    // Every key read here must exist, because getString throws on a missing key
                    // even when the value is discarded.
                    value.getString("Id");
                    value.getString("NPID");
                    // Fields hold keys unrelated to their names, e.g. voterName holds "Ward" and
                    // gender holds "IsRoVerified". The setText calls below rely on this mapping.
                    activity.voterName = value.getString("Ward");
                    activity.fatherName = value.getString("Booth");
                    activity.address = value.getString("SlNoInWard");
                    activity.birthDate = value.getString("EpicNo");
                    value.getString("Phone");
                    value.getString("Email");
                    value.getString("Photo");
                    value.getString("EntryBy");
                    value.getString("CreatedAt");
                    value.getString("IsVerified");
                    activity.gender = value.getString("IsRoVerified");
                    value.getString("RoVerifiedOn");
                    value.getString("IdentityVerifiedBy");
                    activity.district = value.getString("IdentityVerifiedOn");
                    value.getString("VPhoto");
                    value.getString("Image");
                    activity.booth = value.getString("FM_NAME_V1");
                    activity.partNumber = value.getString("LASTNAME_V1");
                    activity.serialNumber = value.getString("RLN_FM_NM_V1");
                    activity.regStatus = value.getString("RLN_L_NM_V1");
                    activity.statusMessage = value.getString("GENDER");
                    activity.referenceId = value.getString("AGE");
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    activity.contentLayout.setVisibility(View.VISIBLE);
                    // The title joins FM_NAME_V1 and LASTNAME_V1 with a space, e.g. "A" and "B"
                    // give "A B".
                    activity.titleView.setText(activity.booth + " " + activity.partNumber);
                    activity.labelView.setText(activity.referenceId);
                    activity.valueView.setText(activity.serialNumber + " " + activity.regStatus);
                    activity.detailView.setText(activity.statusMessage);
                    activity.noteView.setText(activity.birthDate);
                    activity.hintView.setText(activity.fatherName);
                    // SlNoInWard is cut at its first dot, so "12.0" shows "12". split takes a
                    // regex, which is why the dot is escaped.
                    if (activity.address.contains(".")) {
                        activity.footerView.setText(activity.address.split("\\.")[0]);
                    } else {
                        activity.footerView.setText(activity.address);
                    }
                    activity.messageView.setText(activity.voterName);
                    activity.extraView.setText(activity.gender);
                    // "Approved" and "Rejected" are matched case-insensitively and each gets its
                    // own color. Any other value gets a third color.
                    if (activity.gender.equalsIgnoreCase("Approved")) {
                        activity.extraView.setTextColor(activity.getColor(2131099713));
                    } else if (activity.gender.equalsIgnoreCase("Rejected")) {
                        activity.extraView.setTextColor(activity.getColor(2131099714));
                    } else {
                        activity.extraView.setTextColor(activity.getColor(2131100635));
                    }
                    // An empty value or the text "null" shows as blank. org.json's getString
                    // returns "null" for a JSON null.
                    if (activity.district.isEmpty() || activity.district.equalsIgnoreCase("null")) {
                        activity.actionView.setText("");
                    } else {
                        activity.actionView.setText(activity.district);
                    }
                } else {
                    // On a non-success status the content is hidden, the status image is shown,
                    // and the server message appears in a dialog.
                    activity.contentLayout.setVisibility(View.GONE);
                    activity.shimmerLayout.stopShimmer();
                    activity.shimmerLayout.setVisibility(View.GONE);
                    activity.statusImage.setVisibility(View.VISIBLE);
                    String msg = jsonObject.getJSONObject("data").getString("Message");
                    IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    new ArrayList<>(10);
                    dialog.context = activity;
                    dialog.message = msg;
                    dialog.show();
                }
            } catch (Exception e) {
                // Parse failures end in the same hidden-content state as HTTP errors.
                e.printStackTrace();
                activity.shimmerLayout.stopShimmer();
                activity.shimmerLayout.setVisibility(View.GONE);
                activity.statusImage.setVisibility(View.VISIBLE);
                activity.contentLayout.setVisibility(View.GONE);
                Toast.makeText(activity.self, e.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (code == 404) {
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
            Toast.makeText(activity.self, "Record Not Found !!", Toast.LENGTH_LONG).show();
        }
    }
}
