/*
 * Runs LocationUpdates in a Robolectric activity with a chosen set of location permissions. The
 * framework's location service is seeded with a last known fix, and a second fix is simulated
 * later. Each test checks how many fixes reach the listener: both when fine or coarse access is
 * granted, none without either.
 */
package app.media;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** LocationUpdates through the Play services stand-in, fed by the framework location service. */
@RunWith(RobolectricTestRunner.class)
public class LocationUpdatesTest {

    /**
     * A GPS-provider fix with the given coordinates and time.
     */
    private static Location fix(double lat, double lng, long time) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(lat);
        location.setLongitude(lng);
        location.setTime(time);
        return location;
    }

    /**
     * Grants exactly the given permissions, so an empty call grants none. The first fix is at
     * 25.6, 85.1 and the second at 25.7, 85.2. Fixes are recorded in the order they reach the
     * listener.
     */
    private List<Location> run(String... permissions) {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        LocationManager manager = activity.getSystemService(LocationManager.class);
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(25.6, 85.1, 1000));
        List<Location> received = new ArrayList<>();
        new LocationUpdates(activity, received::add).requestLocationUpdates();
        // Running the queued main-thread work delivers the last known fix before the new fix is
        // simulated.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(manager).simulateLocation(fix(25.7, 85.2, 2000));
        shadowOf(Looper.getMainLooper()).idle();
        return received;
    }

    @Test
    public void lastKnownThenEachUpdateReachesListener() {
        List<Location> received = run(Manifest.permission.ACCESS_FINE_LOCATION);
        // The last known fix arrives first and the simulated update second.
        assertEquals(2, received.size());
        assertEquals(25.6, received.get(0).getLatitude(), 1e-9);
        assertEquals(85.2, received.get(1).getLongitude(), 1e-9);
    }

    @Test
    public void coarsePermissionAloneIsEnough() {
        assertEquals(2, run(Manifest.permission.ACCESS_COARSE_LOCATION).size());
    }

    @Test
    public void noLocationPermissionNoUpdates() {
        // Without permission, not even the last known fix is delivered.
        assertEquals(0, run().size());
    }
}
