/*
 * On creation it binds each tile to the screen it opens, asks for location permission if it is
 * missing, starts location updates and checks the device's location settings. It then shows the
 * shared loading dialog and posts the schedule and version requests. Their replies arrive later on
 * the main thread through RegistrationCallback and UpdateCheckCallback, which both receive this
 * activity.
 */
package ser.dhanu.sec_evoting;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;

import org.json.JSONObject;

import app.media.LocationUpdates;
import app.media.PressScaleTouchListener;
import app.network.ApiClient;
import app.session.LocationIgnorer;
import app.session.PlayServicesResolver;
import app.session.RegistrationCallback;
import app.session.UpdateCheckCallback;
import app.session.WaitDialogTimer;
import ser.dhanu.sec_evoting.activity.HelpActivity;
import ser.dhanu.sec_evoting.activity.LoginActivity;
import ser.dhanu.sec_evoting.activity.RegFeedbackActivity;
import ser.dhanu.sec_evoting.activity.RegStatusActivity;
import ser.dhanu.sec_evoting.activity.VoterIdentityActivity;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

/**
 * The main screen: the election schedule, the update check, the location settings check and the
 * tiles that open the poll login, registration and help screens.
 */
public class MainActivity extends AppCompatActivity {
    /**
     * Public so the reply callbacks that receive this activity can reach them.
     */
    public String electionStartDate, electionEndDate, pollStartDate, pollStartTime, pollEndTime;
    public TextView statusText, dateText;
    public WaitDialogTimer waitTimer;
    public View pollLayout;
    public LocationUpdates locationUpdates;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        statusText = findViewById(R.id.statusText);
        dateText = findViewById(R.id.dateText);
        pollLayout = findViewById(R.id.pollLayout);
        tile(pollLayout, LoginActivity.class);
        tile(findViewById(R.id.searchLayout), eSearchActivity.class);
        tile(findViewById(R.id.statusLayout), RegStatusActivity.class);
        tile(findViewById(R.id.feedbackLayout), RegFeedbackActivity.class);
        tile(findViewById(R.id.identityLayout), VoterIdentityActivity.class);
        tile(findViewById(R.id.helpLayout), HelpActivity.class);

        // Only the fine permission is checked; when it is missing, both fine and coarse are
        // requested and the rest of onCreate runs without waiting for the answer.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 100);
        }
        locationUpdates = new LocationUpdates(this, new LocationIgnorer());
        locationUpdates.requestLocationUpdates();
        // Built from the locationRequest of the LocationUpdates made just above, so it must come
        // after that construction.
        LocationSettingsRequest request = new LocationSettingsRequest.Builder().addLocationRequest(locationUpdates.locationRequest).build();
        // Uses Google Play services; the outcome goes to PlayServicesResolver with this activity.
        LocationServices.getSettingsClient(this).checkLocationSettings(request).addOnCompleteListener(new PlayServicesResolver(this));

        // Shown before the two posts so it covers the time they run; showLoading first dismisses
        // any dialog already open.
        SECApp.getInstance().showLoading(this);
        ApiClient client = ApiClient.instance;
        // Clears headers left by an earlier request, such as the Authorization header that
        // LivenessPollActivity adds, so these two posts go without them.
        client.prepare();
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/app/schedule", new JSONObject(), new RegistrationCallback(this));
        // Each post runs on its own thread, so the schedule and version replies may arrive in
        // either order.
        client.post("https://sec25.bihar.gov.in/EvotingSAPI/api/app/version", new JSONObject(), new UpdateCheckCallback(this));
    }

    private void tile(View view, Class<?> screen) {
        // The same object is set as both touch and click listener, so press feedback and
        // navigation come from one listener.
        TileClickListener listener = new TileClickListener(this, screen);
        view.setOnTouchListener(listener);
        view.setOnClickListener(listener);
    }

    /** A tile: shrinks while pressed and opens its screen on release. */
    public static final class TileClickListener extends PressScaleTouchListener {
        public final Activity activity;
        public final Class<?> screen;

        public TileClickListener(Activity activity, Class<?> screen) {
            this.activity = activity;
            this.screen = screen;
        }

        @Override
        public void onClick(View view) {
            // MainActivity is not finished, so back from the opened screen returns here.
            activity.startActivity(new Intent(activity, screen));
        }
    }
}
