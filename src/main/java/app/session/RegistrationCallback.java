/*
 * Reads the registration window and the poll-day schedule from the server reply and shows them on
 * the main screen. On HTTP 200 with status "success", the dates and times are stored in
 * MainActivity fields and formatted with AppUtils into statusText and dateText. Other codes,
 * failure statuses and parse errors leave the screen unchanged, apart from dismissing the loading
 * dialog.
 */
package app.session;

import org.json.JSONArray;
import org.json.JSONObject;

import app.media.AppUtils;
import app.network.ApiClient;
import ser.dhanu.sec_evoting.MainActivity;
import ser.dhanu.sec_evoting.SECApp;

public final class RegistrationCallback implements ApiClient.ResponseCallback {
    public final MainActivity activity;

    public RegistrationCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final int statusCode, final JSONArray response) {
        SECApp.getInstance().dismissLoading();
        if (statusCode == 200) {
            try {
                final JSONObject pobj = response.getJSONObject(0);
                final String status = pobj.getString("status");
                if (status.equalsIgnoreCase("success")) {
                    activity.electionStartDate = pobj.getJSONObject("Registration").getString("From");
                    activity.electionEndDate = pobj.getJSONObject("Registration").getString("To");
                    activity.pollStartDate = pobj.getJSONObject("PollDay").getString("DatedOn");
                    activity.pollStartTime = pobj.getJSONObject("PollDay").getString("FromTime");
                    activity.pollEndTime = pobj.getJSONObject("PollDay").getString("ToTime");
                    // CountingDate is read but not kept; its only effect is that a missing key
                    // throws before either text view changes.
                    pobj.getString("CountingDate");
                    // The range is shown as the start date, a line with "To", then the end date,
                    // each passed through toDisplayDate.
                    activity.statusText.setText(AppUtils.toDisplayDate(activity.electionStartDate) + "\n To\n" + AppUtils.toDisplayDate(activity.electionEndDate));
                    activity.dateText.setText(AppUtils.toDisplayDate(activity.pollStartDate) + "\n\n " + AppUtils.toDisplayTime(activity.pollStartTime) + " - " + AppUtils.toDisplayTime(activity.pollEndTime));
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
