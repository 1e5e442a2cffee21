/*
 * Handles the server reply that lists districts for the search form of eSearchActivity. Each array
 * entry becomes a CategoryItem built from its name and id, and the resulting list replaces the
 * items of districtSpinner. Status 200 is the only success. Statuses 404, 500 and any other each
 * show a different toast after resetting the spinner in the same way. The callback writes directly
 * to the activity's public fields.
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
 * Fills the district spinner from a search response. Every outcome other than a parsed 200 leaves
 * the spinner with one blank entry and clears districtCode.
 */
public final class DistrictListCallback implements ApiClient.ResponseCallback {

    public final eSearchActivity activity;

    public DistrictListCallback(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int statusCode, JSONArray response) {

        // This runs before any branch, so the loading indicator goes away on every status,
        // including parse failures.
        SECApp.getInstance().dismissLoading();
        // A new list is built for each response, so items from an earlier reply never mix in.
        ArrayList<CategoryItem> categoryItems = new ArrayList<>();

        if (statusCode == 200) {
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject obj = response.getJSONObject(i);
                    // Each entry needs the string keys "i", "n" and "hn". A missing key throws,
                    // and the whole response falls to the catch below.
                    String id = obj.getString("i");
                    String name = obj.getString("n");
                    // The value of "hn" is read only so that a missing key throws; it is never
                    // stored.
                    obj.getString("hn");
                    // CategoryItem receives the name first and the id second; for example,
                    // {"i":"5","n":"X","hn":"Y"} gives new CategoryItem("X", "5").
                    categoryItems.add(new CategoryItem(name, id));
                }
                // An empty array leaves the spinner empty, without the blank placeholder.
                activity.districtSpinner.setItems(categoryItems);
            } catch (Exception e) {
                e.printStackTrace();
                // Resetting districtCode drops any code held from an earlier selection, even
                // though the partially parsed items remain listed.
                activity.districtCode = "";
                // Entries parsed before the failure stay in the list, and the blank entry is added
                // after them.
                categoryItems.add(new CategoryItem("", ""));
                activity.districtSpinner.setItems(categoryItems);
            }
        } else if (statusCode == 404) {
            activity.districtCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.districtSpinner.setItems(categoryItems);
            // activity.self is the toast context; the three error branches differ only in their
            // message.
            Toast.makeText(activity.self,
                            "No HTTP resource was found that matches the request URI !!",
                            Toast.LENGTH_LONG)
                    .show();
        } else if (statusCode == 500) {
            activity.districtCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.districtSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "An error has occurred !!",
                            Toast.LENGTH_LONG)
                    .show();
        } else {
            activity.districtCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.districtSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "No Found !!",
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
