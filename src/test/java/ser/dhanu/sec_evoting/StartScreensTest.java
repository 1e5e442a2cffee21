/*
 * Covers the screens before login: the terms and SIM gate on the splash screen, the schedule, poll
 * hold, update dialog and location-settings resolution on the main screen, the tile navigation,
 * the help WebView, and the IOSDialog builder and view pair. Each test gets a fresh ApiStub. setUp
 * clears the static IOSDialogView.dialogConfig so a dialog left over from an earlier test cannot
 * satisfy an assertion, and tearDown resets the static SettingsClient.failure so a forced failure
 * does not leak into other tests. Screens that a screen asks to start are not run; the tests only
 * check which class the next started intent names.
 */
package ser.dhanu.sec_evoting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;

import org.robolectric.RuntimeEnvironment;

import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.SettingsClient;

import java.time.Duration;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogView;
import ser.dhanu.sec_evoting.activity.HelpActivity;
import ser.dhanu.sec_evoting.activity.LoginActivity;
import ser.dhanu.sec_evoting.activity.RegFeedbackActivity;
import ser.dhanu.sec_evoting.activity.RegStatusActivity;
import ser.dhanu.sec_evoting.activity.SimStateActivity;
import ser.dhanu.sec_evoting.activity.SplashActivity;
import ser.dhanu.sec_evoting.activity.VoterIdentityActivity;
import ser.dhanu.sec_evoting.activity.eSearchActivity;

@RunWith(RobolectricTestRunner.class)
public class StartScreensTest {
    private ApiStub stub;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.start();
        IOSDialogView.dialogConfig = null;
    }

    @After
    public void tearDown() {
        SettingsClient.failure = null;
        stub.stop();
    }

    private MainActivity startMain() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // MainActivity fills itself from server replies. The wait ends only once waitTimer is set
        // and statusText has text, so the assertions that follow see the loaded schedule.
        ApiStub.waitFor(() -> main.waitTimer != null && main.statusText.getText().length() > 0);
        return main;
    }

    private static Class<?> started(android.app.Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Returns the class named by the next intent started from the activity. It returns null
        // when nothing was started and Intent.class as a marker for an implicit intent with no
        // component. Each call consumes one intent, so consecutive calls see successive starts.
        return intent == null ? null : intent.getComponent() == null ? Intent.class : classOf(intent);
    }

    private static Class<?> classOf(Intent intent) {
        try {
            // A class name that is not on the test classpath fails the test instead of returning
            // null.
            return Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void splashNeedsTheTermsAndOpensMainOnlyWithASim() {
        Context app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(SplashActivity.class, classOf(launch)); // the manifest's launcher
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();
        View next = splash.findViewById(R.id.continueButton);
        // While the terms box is unchecked, the click must start nothing.
        next.performClick();
        assertNull(started(splash));
        splash.termsCheckBox.setChecked(true);
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_ABSENT);
        next.performClick();
        // An absent SIM leads to SimStateActivity, and the splash screen stays open behind it.
        assertEquals(SimStateActivity.class, started(splash));
        assertFalse(splash.isFinishing());
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        next.performClick();
        // Only a ready SIM opens MainActivity, and the splash screen then finishes.
        assertEquals(MainActivity.class, started(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainShowsTheScheduleAndHoldsPollForDTimeSeconds() throws Exception {
        MainActivity main = startMain();
        assertEquals("1 June, 2025\n To\n20 June, 2025", main.statusText.getText().toString());
        assertEquals("28 June, 2025\n\n 07:00 AM - 05:00 PM", main.dateText.getText().toString());
        // The hold runs on the main looper's clock, so idleFor advances it without real waiting.
        // At one second the poll tile is still disabled under the loading dialog, and after six
        // seconds in total it is enabled and the dialog is gone.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(main.pollLayout.isEnabled());
        assertTrue(SECApp.getInstance().loadingDialog.isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertTrue(main.pollLayout.isEnabled());
        assertFalse(SECApp.getInstance().loadingDialog.isShowing());
        // With the server's VERSION left unchanged, no update dialog is configured.
        assertNull(IOSDialogView.dialogConfig); // version 6: no update dialog
    }

    @Test
    @SuppressWarnings("unchecked")
    public void aNewerVersionOffersTheUpdateUrl() throws Exception {
        ((Map<String, Object>) stub.server.data().get("version")).put("VERSION", "7");
        // The server data was changed before this start, so the version check MainActivity makes
        // returns the new VERSION and configures the update dialog with it in the title.
        MainActivity main = startMain();
        assertEquals("v7 update available!", IOSDialogView.dialogConfig.title);
        // The dialog is its own activity and is built from the static dialogConfig. Its positive
        // button starts an ACTION_VIEW intent for the version's URL, recorded on the main screen.
        IOSDialogView dialog = Robolectric.buildActivity(IOSDialogView.class).setup().get();
        dialog.positiveButton.performClick();
        Intent view = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(((Map<String, Object>) stub.server.data().get("version")).get("URL"), view.getDataString());
    }

    @Test
    public void aLocationSettingsFailureWithStatus6StartsTheResolution() throws Exception {
        PendingIntent resolution = PendingIntent.getActivity(RuntimeEnvironment.getApplication(), 0,
                new Intent("settings"), PendingIntent.FLAG_IMMUTABLE);
        // SettingsClient.failure makes the location-settings check fail with this resolvable
        // exception, so MainActivity launches the resolution through an intent sender; the test
        // checks that the request code is 101.
        SettingsClient.failure = new ResolvableApiException(new Status(6, resolution));
        MainActivity main = startMain();
        assertEquals(101, shadowOf(main).getLastIntentSenderRequest().requestCode);
    }

    @Test
    public void eachTileOpensItsScreenAndTheBackControlsClose() throws Exception {
        MainActivity main = startMain();
        // Waits out the poll hold so the tile is enabled; a disabled view does not act on taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(6)); // the DTime wait is over
        android.graphics.Rect box = new android.graphics.Rect();
        main.pollLayout.getGlobalVisibleRect(box);
        // A real down and up pair at the tile's visible centre goes through touch handling rather
        // than performClick. The screen opens only after the press animation, which is why the
        // looper idles for 500 ms before the check.
        long t = SystemClock.uptimeMillis();
        main.pollLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, box.centerX(), box.centerY(), 0));
        main.pollLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, box.centerX(), box.centerY(), 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(LoginActivity.class, started(main)); // a tap plays the press animation, then opens the screen
        int[] tiles = {R.id.pollLayout, R.id.searchLayout, R.id.statusLayout, R.id.feedbackLayout, R.id.identityLayout, R.id.helpLayout};
        Class<?>[] screens = {LoginActivity.class, eSearchActivity.class, RegStatusActivity.class,
                RegFeedbackActivity.class, VoterIdentityActivity.class, HelpActivity.class};
        // tiles and screens pair by index. Each click is checked before the next one, so started
        // sees only that tile's intent.
        for (int i = 0; i < tiles.length; i++) {
            main.findViewById(tiles[i]).performClick();
            assertEquals(screens[i], started(main));
        }
        RegFeedbackActivity feedback = Robolectric.buildActivity(RegFeedbackActivity.class).setup().get();
        feedback.findViewById(R.id.back).performClick();
        assertTrue(feedback.isFinishing());
        VoterIdentityActivity identity = Robolectric.buildActivity(VoterIdentityActivity.class).setup().get();
        identity.findViewById(R.id.back).performClick();
        assertTrue(identity.isFinishing());
    }

    @Test
    public void helpLoadsRefreshesRoutesLinksAndGoesBack() {
        HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
        // Robolectric's WebView loads no page, so onPageFinished is called by hand, and it must
        // stop the refresh spinner.
        assertEquals(help.url, shadowOf(help.webView).getLastLoadedUrl());
        shadowOf(help.webView).getWebViewClient().onPageFinished(help.webView, help.url);
        assertFalse(help.refreshLayout.isRefreshing());
        // Loading a different URL first shows that pull-to-refresh reloads help.url rather than
        // whatever page is current.
        help.webView.loadUrl("about:blank");
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 to y 400 is long enough to start a refresh, and the spinner then stops
        // within three simulated seconds.
        help.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        help.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 400, 0));
        help.refreshLayout.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 100, 400, 0));
        assertTrue(help.refreshLayout.isRefreshing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertFalse(help.refreshLayout.isRefreshing());
        assertEquals(help.url, shadowOf(help.webView).getLastLoadedUrl());
        WebResourceRequest dial = new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse("tel:1950"); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return false; }
            public boolean hasGesture() { return true; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return new java.util.HashMap<>(); }
        };
        WebView web = help.webView;
        // A tel: link is consumed by the client, which returns true, and turned into an
        // ACTION_DIAL intent instead of loading in the WebView.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, dial));
        assertEquals(Intent.ACTION_DIAL, shadowOf(help).getNextStartedActivity().getAction());
        help.findViewById(R.id.back).performClick();
        assertTrue(help.isFinishing());
    }

    @Test
    public void theDialogShowsItsTextsAndClosesOnAnOutsideTapOnlyWhenSet() {
        // positiveText is left unset, and the assertions expect the dialog to fall back to "Ok".
        IOSDialogBuilder builder = new IOSDialogBuilder();
        builder.context = RuntimeEnvironment.getApplication();
        builder.title = "Title";
        builder.message = "Message";
        builder.negativeText = "No";
        builder.cancelable = true;
        builder.show();
        IOSDialogView dialog = Robolectric.buildActivity(IOSDialogView.class).setup().get();
        assertEquals("Title", dialog.titleView.getText().toString());
        assertEquals("Message", dialog.messageView.getText().toString());
        assertEquals("Ok", dialog.positiveButton.getText().toString());
        assertEquals("No", dialog.negativeButton.getText().toString());
        // cancelOnOutsideClick has not been set yet, so a backdrop tap leaves the dialog open even
        // though cancelable is true.
        dialog.backdrop.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertFalse(dialog.isFinishing());
        // The flag is set on the same builder after show, and the test expects the dialog that is
        // already open to honour it on the next backdrop tap.
        builder.cancelOnOutsideClick = true;
        dialog.backdrop.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(dialog.isFinishing());
    }
}
