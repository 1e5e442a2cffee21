/*
 * Displays a fixed layout for a device without a ready SIM card; it has no controls or logic of
 * its own.
 */
package ser.dhanu.sec_evoting.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import ser.dhanu.sec_evoting.R;

/**
 * Shown instead of the main screen when the device has no ready SIM card.
 */
public class SimStateActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sim_state);
    }
}
