/*
 * Turns the ward list reply into spinner entries on the main thread. A 200 reply is read as a flat
 * array of objects, one per ward, with no status wrapper. Every failure path, whether a parse
 * error or a non-200 status, resets the screen's wardCode to "" and leaves a blank entry. The
 * non-200 paths also show a toast.
 */
package app.callbacks;

import android.widget.Toast;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.CategoryItem;
import app.network.ApiClient;
import ser.dhanu.sec_evoting.SECApp;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

/**
 * Fills the ward spinner. The only key read is "i"; every outcome other than a parsed 200 leaves
 * one blank entry and clears wardCode.
 */
public final class WardListCallback implements ApiClient.ResponseCallback {

    public final eSearchActivity activity;

    public WardListCallback(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int statusCode, JSONArray response) {

        // This is dismissed first, so every status and every parse failure clears the loading
        // indicator.
        SECApp.getInstance().dismissLoading();
        // Built new for each reply; nothing from an earlier reply is carried into it.
        ArrayList<CategoryItem> categoryItems = new ArrayList<>();

        if (statusCode == 200) {
            try {
                // The success path leaves wardCode as it was; only the failure paths clear it.
                for (int i = 0; i < response.length(); i++) {
                    // Example: [{"i":"7"},{"i":"9"}] gives entries ("7","7") and ("9","9"); an
                    // object reply arrives from ApiClient as a one-element array and must carry
                    // "i" too.
                    JSONObject obj = response.getJSONObject(i);
                    String id = obj.getString("i");
                    // The id is used as both label and value, so the spinner shows the raw id.
                    categoryItems.add(new CategoryItem(id, id));
                }
                // An empty array gives an empty spinner, with no blank placeholder.
                activity.wardSpinner.setItems(categoryItems);
            } catch (Exception e) {
                // wardCode is cleared here even when some wards were parsed before the error.
                e.printStackTrace();
                activity.wardCode = "";
                categoryItems.add(new CategoryItem("", ""));
                // Any wards parsed before the failure remain, with the blank entry added after
                // them.
                activity.wardSpinner.setItems(categoryItems);
            }
        } else if (statusCode == 404) {
            activity.wardCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.wardSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "No HTTP resource was found that matches the request URI !!",
                            Toast.LENGTH_LONG)
                    .show();
        } else if (statusCode == 500) {
            activity.wardCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.wardSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "An error has occurred !!",
                            Toast.LENGTH_LONG)
                    .show();
        } else {
            // Also reached with code -1, when ApiClient got no reply at all.
            activity.wardCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.wardSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "No Found !!",
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
