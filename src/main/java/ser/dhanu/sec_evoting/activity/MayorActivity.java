/*
 * Shows the Mayor candidate list for the nagarpalika given by the NPID extra, lets the voter pick
 * one, and after confirmation passes every incoming Intent extra on to DuputyMayorActivity.
 * onCreate clears the shared AppUtils.selectedCandidates list, reads the extras into fields, and
 * loads the list only when a network is available; otherwise it shows an offline dialog.
 * loadCandidates posts to the contesting-candidates endpoint with the bearer token, builds a
 * SelectionAdapter from the reply and attaches a MayorSelectionListener to it.
 * NavigateToDeputyListener appends the selectedCandidate field to the shared list before it moves
 * on.
 */
package ser.dhanu.sec_evoting.activity;

import static app.media.AppUtils.selectedCandidates;

import app.callbacks.ClickActionListener2;
import app.callbacks.MayorSelectionListener;
import app.callbacks.MultiCallback2;

import app.search.adapters.SelectionAdapter;

import app.network.ApiClient;

import model.Candidate;
import app.model.SelectedCandidate;

import app.media.AppUtils;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

/**
 * First screen of the ballot: lists the contesting candidates for Mayor (PostID 1) with
 * pull-to-refresh. It is started by an Intent carrying NPID, WardNo, BoothNo, lat, lng, EpicNo,
 * TOKEN, StatusCode, StatusMessage and Similarity, and navigates forward to DuputyMayorActivity
 * once the selection is confirmed.
 */
public class MayorActivity extends AppCompatActivity {
    /**
     * Kept so the lambdas and the nested listener can reach this activity as a Context.
     */
    public MayorActivity activityRef;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout swipeRefresh;
    public SelectionAdapter candidateAdapter;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Replaced by a fresh list on every load, so a refresh never keeps rows from an earlier reply.
     */
    public ArrayList<Candidate> candidates;

    public String selectedCandidateId = "";
    public String npid;
    public String wardNo;
    public String boothNo;
    public String token;
    /**
     * These hold the lat and lng extras as strings. NavigateToDeputyListener treats an empty
     * string as no location.
     */
    public String latitude;
    public String longitude;
    public String statusCode;
    public String statusMessage;
    public String similarity;
    public String epicNo;
    public ImageView emptyImage;
    /**
     * This is what NavigateToDeputyListener appends to the shared list. It is not assigned in this
     * class, so it has to be set before the confirming dialog action runs; otherwise whatever it
     * holds at that moment is appended.
     */
    public SelectedCandidate selectedCandidate;

    /**
     * Dialog action that adds the selected candidate to the shared selection list
     * and forwards the voter and session information to DuputyMayorActivity.
     * Stops with a message when neither latitude nor longitude is available.
     */
    public static final class NavigateToDeputyListener implements IOSDialogBuilder.ActionListener {
        public final MayorActivity activity;

        public NavigateToDeputyListener(MayorActivity activity) {
            this.activity = activity;
        }

        /**
         * The dialog is dismissed first, through the static IOSDialogBuilder.dismiss(), so it is
         * gone whether the voter moves on or gets the location toast. The stop needs both
         * coordinates to be empty: with lat "" and lng set, the voter still moves on.
         */
        @Override
        public void onAction(IOSDialogBuilder dialog) {
            IOSDialogBuilder.dismiss();
            if (activity.latitude.equalsIgnoreCase("") && activity.longitude.equalsIgnoreCase("")) {
                Toast.makeText(activity.activityRef, "Please enable location !!", Toast.LENGTH_LONG).show();
            } else {
                // The candidate is added only on this path, so a missing location leaves the
                // shared list unchanged.
                selectedCandidates.add(activity.selectedCandidate);

                // All ten extras read in onCreate are passed on under the same keys, so the next
                // screen can read them the same way.
                Intent activityIntent = new Intent(activity.getApplicationContext(), DuputyMayorActivity.class);
                activityIntent.putExtra("NPID", activity.npid);
                activityIntent.putExtra("WardNo", activity.wardNo);
                activityIntent.putExtra("BoothNo", activity.boothNo);
                activityIntent.putExtra("lat", activity.latitude);
                activityIntent.putExtra("lng", activity.longitude);
                activityIntent.putExtra("EpicNo", activity.epicNo);
                activityIntent.putExtra("TOKEN", activity.token);
                activityIntent.putExtra("StatusCode", activity.statusCode);
                activityIntent.putExtra("StatusMessage", activity.statusMessage);
                activityIntent.putExtra("Similarity", activity.similarity);
                // This activity is not finished, so Back from the next screen returns here.
                activity.startActivity(activityIntent);
            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_mayor);
        activityRef = this;
        // The ballot starts here, so no pick of an earlier ballot may stay on the stack.
        selectedCandidates.clear();

        View backButton = findViewById(R.id.back);
        backButton.setOnClickListener(v -> finish());

        // The extras are read as Strings, and a missing key gives null.
        npid = getIntent().getStringExtra("NPID");
        wardNo = getIntent().getStringExtra("WardNo");
        boothNo = getIntent().getStringExtra("BoothNo");
        token = getIntent().getStringExtra("TOKEN");
        epicNo = getIntent().getStringExtra("EpicNo");

        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        statusCode = getIntent().getStringExtra("StatusCode");
        statusMessage = getIntent().getStringExtra("StatusMessage");
        similarity = getIntent().getStringExtra("Similarity");

        recyclerView = findViewById(R.id.reservedList);
        swipeRefresh = findViewById(R.id.swipe);
        shimmerLayout = findViewById(R.id.shimmer);
        emptyImage = findViewById(R.id.empty);

        Button cont = findViewById(R.id.cont);
        cont.setOnClickListener(new ClickActionListener2(1, this));

        swipeRefresh.setOnRefreshListener(new MultiCallback2(1, this));

        // Only the first load is gated on connectivity here. A checked exception from building the
        // request is wrapped in a RuntimeException.
        if (AppUtils.isNetworkAvailable(this)) {
            try {
                loadCandidates();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            // Stops any refresh spinner before the offline dialog is shown.
            swipeRefresh.setRefreshing(false);
            IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
            dialogBuilder.cancelable = true;
            dialogBuilder.cancelOnOutsideClick = true;
            dialogBuilder.context = this;
            dialogBuilder.message = "You're offline.Check your connection.!!";
            dialogBuilder.show();
        }
        // These colours are cycled by the refresh spinner while it turns.
        swipeRefresh.setColorSchemeColors(
                getColor(android.R.color.holo_blue_bright),
                getColor(android.R.color.holo_orange_dark),
                getColor(android.R.color.holo_green_dark),
                getColor(android.R.color.holo_red_dark)
        );
    }

    /**
     * Loads the contesting candidates for Mayor from the backend API.
     */
    public final void loadCandidates() throws Exception {
        // The list is recreated before the request so that showEmpty can tell from its size
        // whether anything was parsed from this reply.
        candidates = new ArrayList<>();

        JSONObject requestData = new JSONObject();
        requestData.put("NPID", npid);
        // WardNo is a fixed "-1" here, not the WardNo extra, and PostID is a fixed "1".
        requestData.put("WardNo", "-1");
        requestData.put("PostID", "1");
        Log.v("HttpTask", requestData.toString());

        String url = "https://sec25.bihar.gov.in/EvotingSAPI/api/pollday/contesting-candidates";
        // Until the reply arrives, the empty image is hidden, the shimmer runs and the list is
        // visible, so the shimmer placeholder is what the user sees.
        emptyImage.setVisibility(View.GONE);

        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.VISIBLE);

        ApiClient apiClient = ApiClient.instance;
        apiClient.prepare();
        // The header is "Bearer " followed by the TOKEN extra; a null token turns into the text
        // "Bearer null".
        apiClient.addHeader("Authorization", "Bearer " + token);
        apiClient.post(url, requestData, (responseCode, response) -> {
            // The callback stops the refresh spinner first, whatever the status.
            swipeRefresh.setRefreshing(false);
            String failure;
            if (responseCode == 200) {
                try {
                    // The reply is read as an array whose first element carries status and data.
                    // The status is compared ignoring case, so "Success" also counts.
                    JSONObject data = response.getJSONObject(0);
                    if (data.getString("status").equalsIgnoreCase("success")) {
                        JSONArray array = data.getJSONArray("data");
                        // Each element must carry all seven keys. getString throws on a missing
                        // key, which lands in the catch below and shows the exception's message as
                        // a toast.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Candidate candidate = new Candidate();
                            candidate.id = object.getString("id");
                            candidate.postId = object.getString("post_id");
                            candidate.nameHn = object.getString("name_hn");
                            candidate.guardianNameHn = object.getString("guardian_name_hn");
                            candidate.address = object.getString("address");
                            candidate.symbolName = object.getString("symbol_name");
                            candidate.symbolUrl = object.getString("symbol_url");
                            candidates.add(candidate);
                        }
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        // The adapter, the fixed-size flag and the layout manager are set only
                        // after the full parse. Each successful refresh replaces the previous
                        // adapter with a new one.
                        candidateAdapter = new SelectionAdapter(activityRef, candidates);
                        recyclerView.setAdapter(candidateAdapter);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef));
                        // The listener is set on the new adapter each time, because every load
                        // builds a new adapter.
                        candidateAdapter.selectionListener = new MayorSelectionListener(MayorActivity.this);
                        return;
                    }
                    // This handles a 200 reply whose status is not success. Here "data" is read as
                    // an object holding a Message, unlike the array read in the success case; if
                    // it is not an object, the exception goes to the toast path.
                    showEmpty();
                    IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
                    dialogBuilder.cancelable = true;
                    dialogBuilder.cancelOnOutsideClick = true;
                    dialogBuilder.context = MayorActivity.this;
                    dialogBuilder.message = data.getJSONObject("data").getString("Message");
                    dialogBuilder.show();
                    return;
                } catch (Exception e) {
                    // The toast then shows the exception's own message.
                    failure = e.getMessage();
                }
            } else if (responseCode == 404) {
                // 404 and 500 have their own texts. Any other non-200 code, for example 401, shows
                // "Record Not Found !!".
                failure = "No HTTP resource was found that matches the request URI !!";
            } else if (responseCode == 500) {
                failure = "An error has occurred !!";
            } else {
                failure = "Record Not Found !!";
            }
            // Every failure path except the server-message dialog ends here, with an emptied list
            // and a toast.
            showEmpty();
            Toast.makeText(activityRef, failure, Toast.LENGTH_LONG).show();
        });
    }

    /**
     * Clears the list after a failed load and stops the shimmer; the empty image shows only when
     * nothing was loaded.
     */
    private void showEmpty() {
        // Because candidates fills up during the parse, a parse that fails after two rows leaves
        // its size at 2. In that case the image stays hidden, and the list is still emptied by
        // removing the adapter.
        shimmerLayout.stopShimmer();
        shimmerLayout.setVisibility(View.GONE);
        emptyImage.setVisibility(candidates.isEmpty() ? View.VISIBLE : View.GONE);
        recyclerView.setAdapter(null);
    }
}
