/*
 * On click, launches the activity's pickFileLauncher with the PDF MIME type as its input.
 */
package app.callbacks;

import android.view.View;

import ser.dhanu.sec_evoting.activity.eSearchActivity;

public final class OpenPdfClickListener implements View.OnClickListener {
    public final eSearchActivity activity;

    public OpenPdfClickListener(eSearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        try {
            // Any exception from launch is swallowed, so a failed launch leaves the click with no
            // visible effect.
            activity.pickFileLauncher.launch("application/pdf");
        } catch (Exception ignored) {}
    }
}
