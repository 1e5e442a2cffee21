/*
 * Lets script in a web view close the hosting activity through one exposed method.
 */
package app.media;

import android.webkit.JavascriptInterface;

import ser.dhanu.sec_evoting.activity.EvotingActivity;

public final class EvotingWebBridge {

    public EvotingActivity activity;

    @JavascriptInterface
    public void closeWebView() {
        activity.finish();
    }
}
