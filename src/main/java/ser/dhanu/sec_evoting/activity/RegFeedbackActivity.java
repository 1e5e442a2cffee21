/*
 * Shows the registration feedback layout and gives its back control a ClickActionListener2 built
 * with this activity and the argument 2; nothing else happens here.
 */
package ser.dhanu.sec_evoting.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.ClickActionListener2;
import ser.dhanu.sec_evoting.R;

/**
 * Registration feedback screen; only its back control is known.
 */
public class RegFeedbackActivity extends AppCompatActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_reg_feedback);
        findViewById(R.id.back).setOnClickListener(new ClickActionListener2(2, this));
    }
}
