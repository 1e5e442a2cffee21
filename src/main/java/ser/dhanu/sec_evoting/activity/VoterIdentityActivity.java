/*
 * Shows the voter identity layout and gives its back control a ClickActionListener built with this
 * activity and the argument 3; the screen has no other behaviour here.
 */
package ser.dhanu.sec_evoting.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickActionListener;
import ser.dhanu.sec_evoting.R;

/**
 * Voter identity screen; only its back control is known.
 */
public class VoterIdentityActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_voter_identity);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener(3, this));
    }
}
