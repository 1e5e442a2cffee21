/*
 * Holds the text, button labels, listeners and cancel flags for a modal dialog and starts
 * IOSDialogView, passing itself through a static field rather than Intent extras; dismiss closes
 * whichever view last registered in currentView.
 */
package ser.dhanu.sec_evoting.IOSDialog;

import android.content.Context;
import android.content.Intent;

public final class IOSDialogBuilder {
    public String title;
    public String message;
    public String positiveText;
    public String negativeText;
    public ActionListener positiveListener;
    public ActionListener negativeListener;
    public static IOSDialogView currentView;
    public boolean cancelOnOutsideClick;
    public boolean cancelable;
    public Context context;

    public static void dismiss() {
        if (currentView != null) {
            currentView.onBackPressed();
        }
    }

    public final void show() {
        // Must be set before startActivity, since the activity reads this field in onCreate.
        IOSDialogView.dialogConfig = this;
        context.startActivity(new Intent(context, IOSDialogView.class));
    }

    public interface ActionListener {
        void onAction(IOSDialogBuilder dialog);
    }
}
