/*
 * Shows the terms screen and gives the continue button a SplashClickListener built with this
 * activity. The checkbox is kept in a public field so code that is handed the activity can read
 * whether it is ticked.
 */
package ser.dhanu.sec_evoting.activity;

import android.os.Bundle;
import android.widget.CheckBox;

import androidx.appcompat.app.AppCompatActivity;

import app.callbacks.SplashClickListener;
import ser.dhanu.sec_evoting.R;

/**
 * The launcher: the user accepts the terms and continues to the main screen.
 */
public class SplashActivity extends AppCompatActivity {
    public CheckBox termsCheckBox;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        termsCheckBox = findViewById(R.id.termsCheckBox);
        findViewById(R.id.continueButton).setOnClickListener(new SplashClickListener(this));
    }
}
