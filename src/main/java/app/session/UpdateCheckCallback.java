/*
 * Processes the version-check reply for the main screen. On HTTP 200 it saves DTime under the Flag
 * preference, then restarts the activity's WaitDialogTimer for that many seconds. When the
 * reported VERSION is above 6, it also shows a dialog listing CHANGES whose Update button opens
 * the returned URL. Non-200 codes do nothing, and a parse error is printed after whichever steps
 * have already run.
 */
package app.session;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.util.Log;


import org.json.JSONArray;
import org.json.JSONObject;

import app.network.ApiClient;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.MainActivity;
import ser.dhanu.sec_evoting.SECApp;

public final class UpdateCheckCallback implements ApiClient.ResponseCallback {
    public final MainActivity activity;

    public UpdateCheckCallback(final MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onResponse(final int statusCode, final JSONArray response) {
        if (statusCode == 200) {
            try {
                Log.v("rslt", response.toString());
                final JSONObject pobj = response.getJSONObject(0);
                final String version = pobj.getString("VERSION");
                final String url = pobj.getString("URL");
                final String changes = pobj.getString("CHANGES");
                final SharedPreferences.Editor editor = SECApp.preferenceHolder.editor;
                editor.putString("Flag", pobj.getString("DTime"));
                // commit writes synchronously, so the read on the following lines sees the new
                // Flag value.
                editor.commit();
                Log.d("a", "User flag session modified!");
                // Cancelling first keeps only one countdown running if this reply arrives again.
                if (activity.waitTimer != null) activity.waitTimer.cancel();
                // DTime is taken as whole seconds, e.g. "30" gives 30000 ms; a non-integer value
                // throws here and skips the version dialog.
                final long time = Integer.parseInt(SECApp.preferenceHolder.prefs.getString("Flag", "")) * 1000L;
                activity.waitTimer = new WaitDialogTimer(activity, time);
                activity.waitTimer.start();
                // Versions above 6 are newer than this build
                if (Integer.parseInt(version) > 6) {
                    final IOSDialogBuilder dialog = new IOSDialogBuilder();
                    dialog.cancelable = true;
                    dialog.cancelOnOutsideClick = true;
                    dialog.context = activity;
                    dialog.title = "v" + version + " update available!";
                    dialog.message = changes;
                    dialog.positiveText = "Update";
                    // The last assignments win, so cancelOnOutsideClick ends up false and
                    // cancelable true.
                    dialog.cancelOnOutsideClick = false;
                    dialog.cancelable = true;
                    dialog.positiveListener = new IOSDialogBuilder.ActionListener() {
                        @Override
                        public final void onAction(final IOSDialogBuilder builder) {
                            IOSDialogBuilder.dismiss();
                            final Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.setData(Uri.parse(url));
                            activity.startActivity(intent);
                        }
                    };
                    dialog.show();
                }
            } catch (final Exception e) {
                e.printStackTrace();
            }
        }
    }
}
