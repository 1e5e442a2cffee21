/*
 * Counts down a wait period on the main screen, keeping pollLayout disabled and a shared loading
 * dialog with a fixed message on screen. Each one-second tick disables the layout and either
 * updates the dialog held in SECApp.loadingDialog or creates and shows a new one there. Finishing
 * dismisses that dialog and re-enables the layout. The dialog lives on the application object, so
 * if it is closed elsewhere mid-countdown, the next tick creates it again.
 */
package app.session;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import java.util.Objects;

import ser.dhanu.sec_evoting.MainActivity;
import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.SECApp;

public final class WaitDialogTimer extends CountDownTimer {
    public final MainActivity activity;

    public WaitDialogTimer(final MainActivity activity, long milliSecondsUntilFinished) {
        // Ticks come every 1000 ms, e.g. a 30000 ms span gives about 30 onTick calls before
        // onFinish.
        super(milliSecondsUntilFinished, 1000L);
        this.activity = activity;
    }

    @Override
    public final void onFinish() {
        final SECApp app = SECApp.getInstance();
        if (app.loadingDialog != null && app.loadingDialog.isShowing()) {
            app.loadingDialog.dismiss();
        }
        // The layout is re-enabled even when the dialog was already gone.
        activity.pollLayout.setEnabled(true);
    }

    @Override
    public final void onTick(final long millisecondsUntilFinished) {
        activity.pollLayout.setEnabled(false);
        final SECApp app = SECApp.getInstance();
        // No dialog is touched once the activity is finishing, since a dialog needs a live
        // activity window; the layout is still disabled above.
        if (activity != null && !activity.isFinishing()) {
            final String waitMessage = "\u092e\u094b\u092c\u093e\u0907\u0932 \u0915\u094b \u0935\u094b\u091f\u093f\u0902\u0917 \u0915\u0947 \u0932\u093f\u090f \u0924\u0948\u092f\u093e\u0930 \u0915\u093f\u092f\u093e \u091c\u093e \u0930\u0939\u093e \u0939\u0948, \u0915\u0943\u092a\u092f\u093e \u0925\u094b\u0921\u093c\u0940 \u0926\u0947\u0930 \u092a\u094d\u0930\u0924\u0940\u0915\u094d\u0937\u093e \u0915\u0930\u0947\u0902\u0964";
            if (app.loadingDialog != null && app.loadingDialog.isShowing()) {
                final TextView messageView = (TextView) app.loadingDialog.findViewById(R.id.loading_message);
                if (!TextUtils.isEmpty(waitMessage)) {
                    messageView.setText(waitMessage);
                }
            } else {
                // The new dialog is bound to this activity and is not dismissed by a touch outside
                // it.
                app.loadingDialog = new AppCompatDialog(activity);
                app.loadingDialog.setContentView(R.layout.dialog_loading);
                app.loadingDialog.setCanceledOnTouchOutside(false);
                final Window window = app.loadingDialog.getWindow();
                Objects.requireNonNull(window);
                window.setBackgroundDrawableResource(android.R.color.transparent);
                app.loadingDialog.show();
            }
            // The message is set again here so that a freshly created dialog shows it too.
            final TextView messageView = (TextView) app.loadingDialog.findViewById(R.id.loading_message);
            if (!TextUtils.isEmpty(waitMessage)) {
                messageView.setText(waitMessage);
            }
        }
    }

}
