/*
 * Handles the server reply that lists nagarpalikas for the search form of eSearchActivity and
 * rebuilds nagarpalikaSpinner from it, one CategoryItem per array entry built from its name and
 * id. Only status 200 is parsed. Statuses 404, 500 and every other status reset the spinner to a
 * single blank entry, clear nagarpalikaCode and show a toast specific to the status. The only
 * state it touches is the activity's public fields.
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
 * Same handling as the district list, but it fills nagarpalikaSpinner and clears nagarpalikaCode.
 */
public final class NagarpalikaListCallback implements ApiClient.ResponseCallback {

    public final eSearchActivity activity;

    public NagarpalikaListCallback(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(int statusCode, JSONArray response) {

        // This runs before any branch, so the loading indicator is dismissed for every status and
        // for parse failures.
        SECApp.getInstance().dismissLoading();
        // A new list is built for each call, so a reply never appends to the items of an earlier
        // one.
        ArrayList<CategoryItem> categoryItems = new ArrayList<>();

        if (statusCode == 200) {
            try {
                for (int i = 0; i < response.length(); i++) {
                    JSONObject obj = response.getJSONObject(i);
                    // Every entry must carry "d", "s", "i", "n" and "hn". One missing key stops
                    // parsing of the whole array and sends it to the catch.
                    obj.getString("d");
                    obj.getString("s");
                    String id = obj.getString("i");
                    String name = obj.getString("n");
                    // The values of "d", "s" and "hn" are discarded; only "i" and "n" reach the
                    // item.
                    obj.getString("hn");
                    // For example, {"d":"1","s":"2","i":"7","n":"X","hn":"Y"} yields new
                    // CategoryItem("X", "7"), with the name before the id.
                    categoryItems.add(new CategoryItem(name, id));
                }
                // An empty array leaves the spinner with no items and no blank placeholder.
                activity.nagarpalikaSpinner.setItems(categoryItems);
            } catch (Exception e) {
                e.printStackTrace();
                // Clearing nagarpalikaCode drops any code from an earlier selection, even though
                // the items parsed so far stay listed.
                activity.nagarpalikaCode = "";
                // Items parsed before the exception are kept, and the blank entry follows them.
                categoryItems.add(new CategoryItem("", ""));
                activity.nagarpalikaSpinner.setItems(categoryItems);
            }
        } else if (statusCode == 404) {
            activity.nagarpalikaCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.nagarpalikaSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "No HTTP resource was found that matches the request URI !!",
                            Toast.LENGTH_LONG)
                    .show();
        } else if (statusCode == 500) {
            activity.nagarpalikaCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.nagarpalikaSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "An error has occurred !!",
                            Toast.LENGTH_LONG)
                    .show();
        } else {
            // Every status other than 200, 404 and 500 ends here with the generic message.
            activity.nagarpalikaCode = "";
            categoryItems.add(new CategoryItem("", ""));
            activity.nagarpalikaSpinner.setItems(categoryItems);
            Toast.makeText(activity.self,
                            "No Found !!",
                            Toast.LENGTH_LONG)
                    .show();
        }
    }
}
