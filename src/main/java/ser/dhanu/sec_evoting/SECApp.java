/*
 * instance and preferenceHolder are filled in onCreate, before any activity starts, and are then
 * reached through static access. At most one loading dialog is tracked: showLoading closes the
 * current one before it builds a new one for the given context.
 */
package ser.dhanu.sec_evoting;

import android.app.Application;
import android.content.Context;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

import app.prefs.PreferenceHolder;

/**
 * The application: holds the shared preferences and the one loading dialog that the screens show
 * while a request runs.
 */
public class SECApp extends Application {
    private static SECApp instance;

    public static PreferenceHolder preferenceHolder;

    public AppCompatDialog loadingDialog;

    public static SECApp getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // getInstance returns null until this line has run.
        instance = this;
        preferenceHolder = new PreferenceHolder();
        preferenceHolder.prefs = getSharedPreferences("SECPrefs", Context.MODE_PRIVATE);
        preferenceHolder.editor = preferenceHolder.prefs.edit();
    }

    public void showLoading(Context context) {
        dismissLoading();
        loadingDialog = new AppCompatDialog(context);
        loadingDialog.setContentView(R.layout.dialog_loading);
        loadingDialog.setCanceledOnTouchOutside(false);
        Window window = loadingDialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawableResource(android.R.color.transparent);
        }
        loadingDialog.show();
    }

    public void dismissLoading() {
        // Does nothing when no dialog was ever shown or it is already closed, so callers may call
        // it on every path.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }
}
