/*
 * Walks the ballot chain MayorActivity, then DuputyMayorActivity, then WardMemberActivity, then
 * FinalVoteCastActivity, against the local ApiServer. setUp obtains a poll-day token through
 * ApiClient itself and empties the static AppUtils.selectedCandidates. Each screen appends its
 * pick to that list, and the final screen reads it. Every screen after the first is built from the
 * intent the previous one requested, so extras pass along exactly as the app sets them.
 * Confirmation dialogs are IOSDialogView activities and are found the same way.
 */
package ser.dhanu.sec_evoting.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import app.dialogs.InfoDialogFragment;
import app.media.AppUtils;
import app.model.SelectedCandidate;
import app.search.adapters.SelectionAdapter;
import app.network.ApiClient;
import ser.dhanu.sec_evoting.ApiStub;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogView;
import ser.dhanu.sec_evoting.MainActivity;
import ser.dhanu.sec_evoting.R;

/** Ballot: Mayor -> Deputy Mayor -> Ward Member -> final review, against the API stand-in. */
@RunWith(RobolectricTestRunner.class)
public class BallotTest {
    private ApiStub stub;
    private String token;

    @Before
    public void setUp() throws Exception {
        stub = ApiStub.start();
        // A poll token, as the login -> OTP steps obtain it for voter ABC1234567.
        JSONObject voter = new JSONObject().put("EpicNo", "ABC1234567").put("MobileNo", "9876543210");
        post("pollday/send-otp", voter);
        // put returns the same object, so the verify-otp body carries EpicNo, MobileNo and the OTP
        // read from the outbox. The token sits at element 0, under data.Token.
        token = post("pollday/verify-otp", voter.put("OTP", stub.lastOtp("9876543210")))
                .getJSONObject(0).getJSONObject("data").getString("Token");
        // The list is static and would otherwise carry picks from one test into the next.
        AppUtils.selectedCandidates.clear();
    }

    @After
    public void tearDown() {
        stub.stop();
    }

    private static JSONArray post(String path, JSONObject body) throws Exception {
        JSONArray[] reply = new JSONArray[1];
        // Posts through the app's ApiClient and waits until the callback stores the reply. The
        // one-element array lets the lambda write the result, and prepare is called before every
        // post.
        ApiClient.instance.prepare();
        ApiClient.instance.post("https://sec25.bihar.gov.in/EvotingSAPI/api/" + path, body, (code, r) -> reply[0] = r);
        ApiStub.waitFor(() -> reply[0] != null);
        return reply[0];
    }

    private Intent extras(Class<?> screen, String lat, String lng) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), screen);
        // These are the extras the ballot screens read. lat and lng are parameters so that a test
        // can pass empty strings to simulate a missing location.
        String[][] values = {{"NPID", "101"}, {"WardNo", "2"}, {"BoothNo", "7"}, {"lat", lat}, {"lng", lng},
                {"EpicNo", "ABC1234567"}, {"TOKEN", token}, {"StatusCode", "1"}, {"StatusMessage", "Face matched"},
                {"Similarity", "0.93"}};
        for (String[] v : values) intent.putExtra(v[0], v[1]);
        return intent;
    }

    /** Starts the screen that the last startActivity asked for. */
    private static <T extends Activity> T next(Class<T> screen) {
        // Reads the application's shadow rather than one activity's, so it sees a start requested
        // by any screen. The class check fails the test if a different screen was asked for.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the list, taps row `row`, then the screen's continue button; returns the dialog shown. */
    private static IOSDialogView pickAndContinue(Activity screen, int listId, int row, int buttonId) throws Exception {
        RecyclerView list = screen.findViewById(listId);
        // The list fills only after the candidate request returns. A row of -1 skips the tap, for
        // a continue without any pick.
        ApiStub.waitFor(() -> list.getAdapter() != null && list.getChildCount() > 0);
        if (row >= 0) list.getChildAt(row).performClick();
        screen.findViewById(buttonId).performClick();
        return next(IOSDialogView.class);
    }

    @Test
    public void chainListsThreePicksAndLogsTheVote() throws Exception {
        MayorActivity mayor = Robolectric.buildActivity(MayorActivity.class, extras(MayorActivity.class, "25.61", "85.14")).setup().get();
        IOSDialogView dialog = pickAndContinue(mayor, R.id.reservedList, 1, R.id.cont);
        assertEquals("Are you sure want to proceed ?", dialog.messageView.getText().toString());
        dialog.positiveButton.performClick();
        DuputyMayorActivity deputy = next(DuputyMayorActivity.class);
        pickAndContinue(deputy, R.id.reservedList, 0, R.id.cont).positiveButton.performClick();
        WardMemberActivity ward = next(WardMemberActivity.class);
        pickAndContinue(ward, R.id.recycler_view, 1, R.id.confirm_button).positiveButton.performClick();

        ShadowLog.clear();
        // Set before the final screen starts, so the value is in place while that screen builds
        // the vote.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "5e1c7a0b2d3f4e69");
        FinalVoteCastActivity last = next(FinalVoteCastActivity.class);
        RecyclerView picks = last.findViewById(R.id.reservedList);
        // One row per pick, in the order the picks were made.
        assertEquals(3, picks.getChildCount());
        assertEquals("अब्दुल रहमान", ((TextView) picks.getChildAt(0).findViewById(R.id.member_name)).getText().toString());
        // The final screen logs the vote body under the tag "json" as it opens, and ShadowLog was
        // cleared just before, so entry 0 is this body. The taps on rows 1, 0 and 1 are recorded
        // as MemberType 1, 2 and 3 with MemberIDs 2, 3 and 6 from the server data.
        JSONObject vote = new JSONObject(ShadowLog.getLogsForTag("json").get(0).msg);
        assertEquals("[{\"MemberType\":\"1\",\"MemberID\":\"2\"},{\"MemberType\":\"2\",\"MemberID\":\"3\"},"
                + "{\"MemberType\":\"3\",\"MemberID\":\"6\"}]", vote.getJSONArray("Members").toString());
        assertEquals("25.61", vote.getString("Latitude"));

        // Submit, confirm, and the info dialog's OK returns to Main.
        pickAndContinue(last, R.id.reservedList, -1, R.id.cont).positiveButton.performClick();
        // Runs the posted work so the info dialog fragment is attached under the tag "Robin". Its
        // OK button restarts MainActivity with FLAG_ACTIVITY_CLEAR_TASK.
        shadowOf(Looper.getMainLooper()).idle();
        InfoDialogFragment info = (InfoDialogFragment) last.getSupportFragmentManager().findFragmentByTag("Robin");
        info.getView().findViewById(R.id.info_ok).performClick();
        Intent main = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue((main.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TASK) != 0);
    }

    @Test
    public void continueWithoutPickAsksForCandidate() throws Exception {
        DuputyMayorActivity deputy = Robolectric.buildActivity(DuputyMayorActivity.class, extras(DuputyMayorActivity.class, "25.61", "85.14")).setup().get();
        // With no row tapped, continue shows the prompt dialog instead of moving on to the next
        // screen.
        IOSDialogView dialog = pickAndContinue(deputy, R.id.reservedList, -1, R.id.cont);
        assertEquals("Select candidate !!", dialog.messageView.getText().toString());
    }

    @Test
    public void emptyLocationStopsTheBallot() throws Exception {
        // With an empty lat and lng, confirming the pick stops at a toast, adds nothing to the
        // list and starts no screen.
        MayorActivity mayor = Robolectric.buildActivity(MayorActivity.class, extras(MayorActivity.class, "", "")).setup().get();
        pickAndContinue(mayor, R.id.reservedList, 0, R.id.cont).positiveButton.performClick();
        assertEquals("Please enable location !!", ShadowToast.getTextOfLatestToast());
        assertTrue(AppUtils.selectedCandidates.isEmpty());
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    @Test
    public void backPopsTheLastPick() {
        SelectedCandidate mayorPick = new SelectedCandidate();
        AppUtils.selectedCandidates.add(mayorPick);
        AppUtils.selectedCandidates.add(new SelectedCandidate());
        WardMemberActivity ward = Robolectric.buildActivity(WardMemberActivity.class, extras(WardMemberActivity.class, "25.61", "85.14")).setup().get();
        // Back removes only the last entry, leaving the mayor pick in place, and finishes the ward
        // screen.
        ward.getOnBackPressedDispatcher().onBackPressed();
        assertEquals(1, AppUtils.selectedCandidates.size());
        assertEquals(mayorPick, AppUtils.selectedCandidates.get(0));
        assertTrue(ward.isFinishing());
    }

    @Test
    public void refreshReloadsAndOfflineShowsTheOfflineDialog() throws Exception {
        MayorActivity mayor = Robolectric.buildActivity(MayorActivity.class, extras(MayorActivity.class, "25.61", "85.14")).setup().get();
        ApiStub.waitFor(() -> mayor.candidateAdapter != null);
        SelectionAdapter first = mayor.candidateAdapter;
        pullDown(mayor.swipeRefresh);
        // The reload is detected as a new adapter instance replacing the first one; the data holds
        // two mayor candidates.
        ApiStub.waitFor(() -> mayor.candidateAdapter != first);
        assertEquals(2, mayor.candidateAdapter.getItemCount());
        // With no active network info, the next pull fails the connectivity check, shows the
        // offline dialog and stops the spinner.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        pullDown(mayor.swipeRefresh);
        assertEquals("You're offline.Check your connection.!!", next(IOSDialogView.class).messageView.getText().toString());
        assertFalse(mayor.swipeRefresh.isRefreshing());
    }

    private static void pullDown(View view) {
        long t = SystemClock.uptimeMillis();
        // All events share timestamp t. The path from y 0 through 100 to 400 is a long enough pull
        // to start a refresh.
        for (int[] e : new int[][] {{MotionEvent.ACTION_DOWN, 0}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 10, e[1], 0));
        }
    }
}
