/*
 * Shows the contesting candidates for one post and lets the voter pick one before moving on to
 * WardMemberActivity. onCreate copies the voter and session extras into public fields, sets up
 * both back paths and the refresh gesture, then calls loadCandidates. The request is a POST
 * authorised with the voter's bearer token, and its callback fills candidates and installs a
 * SelectionAdapter with a CandidateSelectListener bound to this activity. The confirm dialog's
 * ContinueListener reads selectedCandidate and the copied extras, appends the choice to the shared
 * AppUtils.selectedCandidates list and forwards every extra. Both back paths drop the newest entry
 * of that shared list, mirroring the single append ContinueListener makes on each forward step.
 */
package ser.dhanu.sec_evoting.activity;

import static app.media.AppUtils.selectedCandidates;

import app.callbacks.CandidateSelectListener;
import app.callbacks.ClickActionListener;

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

import androidx.activity.OnBackPressedCallback;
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
 * Lists the contesting candidates for Deputy Mayor (PostID 2) with pull-to-refresh.
 * Navigates forward to WardMemberActivity once the selection is confirmed.
 */
public class DuputyMayorActivity extends AppCompatActivity {
    /**
     * Set to this in onCreate and used as the Context for toasts, the adapter and the layout
     * manager inside callbacks and ContinueListener.
     */
    public DuputyMayorActivity activityRef;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public SelectionAdapter candidateAdapter;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Replaced by a new empty list on every loadCandidates call, so a refresh replaces results
     * rather than appending; the error branches test it for emptiness to decide whether to show
     * emptyImage.
     */
    public ArrayList<Candidate> candidates;

    public String selectedCandidateId = "";
    public String npid;
    public String wardNo;
    public String boothNo;
    /**
     * Bearer token from the TOKEN extra, sent in the Authorization header and forwarded unchanged
     * to the next screen.
     */
    public String token;
    /**
     * Read from the lat extra in onCreate; ContinueListener checks it together with longitude
     * before it moves on.
     */
    public String latitude;
    public String longitude;
    public String statusCode;
    public String statusMessage;
    public String similarity;
    public String epicNo;
    public ImageView emptyImage;
    /**
     * This class never assigns it; ContinueListener appends whatever value it holds at the moment
     * the continue action runs.
     */
    public SelectedCandidate selectedCandidate;

    /**
     * Dialog action that adds the selected candidate to the shared selection list
     * and forwards the voter and session information to WardMemberActivity.
     * Stops with a message when neither latitude nor longitude is available.
     */
    public static final class ContinueListener implements IOSDialogBuilder.ActionListener {
        /**
         * Supplies the selection, the copied extras and the Context for the toast and the next
         * Intent.
         */
        public final DuputyMayorActivity activity;

        /**
         * Instantiates a new continue listener.
         *
         * @param activity the parent Deputy Mayor activity
         */
        public ContinueListener(DuputyMayorActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(IOSDialogBuilder dialog) {
            // Closes the dialog through the static dismiss call and ignores the dialog argument.
            IOSDialogBuilder.dismiss();
            if (activity.latitude.equalsIgnoreCase("") && activity.longitude.equalsIgnoreCase("")) {
                Toast.makeText(activity.activityRef, "Please enable location !!", Toast.LENGTH_LONG).show();
            } else {
                // Appended before the next screen starts, so the shared list already holds this
                // choice when WardMemberActivity opens.
                selectedCandidates.add(activity.selectedCandidate);

                // Every extra read in onCreate is passed on under the same key it arrived with, so
                // the receiving screen can read them the same way.
                Intent activityIntent = new Intent(activity.getApplicationContext(), WardMemberActivity.class);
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
                activity.startActivity(activityIntent);
            }
        }
    }

    /**
     * Dialog action that dismisses the dialog.
     */
    public static final class DismissListener implements IOSDialogBuilder.ActionListener {
        @Override
        public void onAction(IOSDialogBuilder dialog) {
            IOSDialogBuilder.dismiss();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_duputy_mayor);
        activityRef = this;

        View backButton = findViewById(R.id.back);
        // Removes the newest shared selection only when one exists, so a back press with an empty
        // list just finishes the screen.
        backButton.setOnClickListener(v -> {
            if (!selectedCandidates.isEmpty()) {
                selectedCandidates.remove(selectedCandidates.size() - 1);
            }
            finish();
        });

        // Same logic as the toolbar back button, registered with this activity as lifecycle owner
        // so the system back gesture also drops the newest shared selection.
        OnBackPressedCallback onBackPressedCallback = new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                if (!selectedCandidates.isEmpty()) {
                    selectedCandidates.remove(selectedCandidates.size() - 1);
                }
                finish();
            }
        };
        this.getOnBackPressedDispatcher().addCallback(this, onBackPressedCallback);

        // A missing extra yields null here; a null NPID is then dropped from the request by
        // JSONObject.put instead of being sent.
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
        refreshLayout = findViewById(R.id.swipe);
        shimmerLayout = findViewById(R.id.shimmer);
        emptyImage = findViewById(R.id.empty);

        Button cont = findViewById(R.id.cont);
        cont.setOnClickListener(new ClickActionListener(0, this));

        // When online, pull-to-refresh reruns the whole load; when offline it stops the spinner at
        // once and shows a dialog, because no request callback will run to clear it.
        refreshLayout.setOnRefreshListener(() -> {
            if (AppUtils.isNetworkAvailable(DuputyMayorActivity.this)) {
                try {
                    loadCandidates();
                } catch (Exception e) {
                    // Any checked exception from loadCandidates, such as a JSONException while
                    // building the request, is rethrown unchecked and is not caught here.
                    throw new RuntimeException(e);
                }
            } else {
                refreshLayout.setRefreshing(false);
                IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
                dialogBuilder.cancelable = true;
                dialogBuilder.cancelOnOutsideClick = true;
                dialogBuilder.context = DuputyMayorActivity.this;
                dialogBuilder.message = "You're offline.Check your connection.!!";
                dialogBuilder.show();
            }
        });

        // The initial load follows the same steps as the refresh handler, so the list appears
        // without a swipe; offline, only the dialog is shown.
        if (AppUtils.isNetworkAvailable(this)) {
            try {
                loadCandidates();
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            refreshLayout.setRefreshing(false);
            IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
            dialogBuilder.cancelable = true;
            dialogBuilder.cancelOnOutsideClick = true;
            dialogBuilder.context = this;
            dialogBuilder.message = "You're offline.Check your connection.!!";
            dialogBuilder.show();
        }
        refreshLayout.setColorSchemeColors(
                getColor(android.R.color.holo_blue_bright),
                getColor(android.R.color.holo_orange_dark),
                getColor(android.R.color.holo_green_dark),
                getColor(android.R.color.holo_red_dark)
        );
    }

    /**
     * Loads the contesting candidates from the backend API.
     */
    public final void loadCandidates() throws Exception {
        // A new list on each call, so a refresh discards earlier results; the callback reads this
        // field, so it sees whichever list the latest call created.
        candidates = new ArrayList<>();

        JSONObject requestData = new JSONObject();
        // WardNo is always sent as -1 and PostID as 2 for every request, whatever the wardNo extra
        // holds.
        requestData.put("NPID", npid);
        requestData.put("WardNo", "-1");
        requestData.put("PostID", "2");
        // Logs the whole request body, NPID included, at verbose level under the HttpTask tag.
        Log.v("HttpTask", requestData.toString());

        String url = "https://sec25.bihar.gov.in/EvotingSAPI/api/pollday/contesting-candidates";
        // Loading state before the request: hide the empty image, start the shimmer placeholder
        // and show the list area until the callback replaces them.
        emptyImage.setVisibility(View.GONE);

        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        recyclerView.setVisibility(View.VISIBLE);

        ApiClient apiClient = ApiClient.instance;
        // The client is a shared instance; prepare is called first, then the bearer header is
        // added for the post that follows.
        apiClient.prepare();
        apiClient.addHeader("Authorization", "Bearer " + token);
        // The callback gets the HTTP status and a JSON array, and every path clears the refresh
        // spinner before anything else.
        apiClient.post(url, requestData, (responseCode, response) -> {
            refreshLayout.setRefreshing(false);
            if (responseCode == 200) {
                try {
                    String apiStatus;
                    // Only the first element of the response array is read; it carries a status
                    // string and, on success, a data array of candidate objects. For example,
                    // status success with three objects in data gives three Candidate rows in that
                    // order.
                    JSONObject data = response.getJSONObject(0);
                    apiStatus = data.getString("status");
                    if (apiStatus.equalsIgnoreCase("success")) {
                        JSONArray array = data.getJSONArray("data");
                        // Each getString throws JSONException when its key is missing; that
                        // exception lands in the catch below, which drops the adapter, so one
                        // malformed object hides the whole list.
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            Candidate candidate = new Candidate();
                            candidate.id = object.getString("id");
                            candidate.postId = object.getString("post_id");
                            object.getString("user_id");
                            object.getString("name");
                            candidate.nameHn = object.getString("name_hn");
                            object.getString("guardian_name");
                            candidate.guardianNameHn = object.getString("guardian_name_hn");
                            candidate.address = object.getString("address");
                            object.getString("recieved_date");
                            object.getString("recieved_time");
                            object.getString("postfix");
                            object.getString("symbol_id");
                            object.getString("is_reseved_list");
                            object.getString("manual_order_by");
                            object.getString("is_manual");
                            object.getString("statusmaster_id");
                            candidate.symbolName = object.getString("symbol_name");
                            candidate.symbolUrl = object.getString("symbol_url");
                            object.getString("sequence");
                            object.getString("received_on");
                            candidates.add(candidate);
                        }
                        // Shimmer stops only after every object has parsed; the adapter,
                        // fixed-size flag and layout manager are then set, and the selection
                        // listener is attached once the adapter exists.
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        candidateAdapter = new SelectionAdapter(activityRef, candidates);
                        recyclerView.setAdapter(candidateAdapter);
                        recyclerView.setHasFixedSize(true);
                        recyclerView.setLayoutManager(new LinearLayoutManager(activityRef));
                        candidateAdapter.selectionListener = new CandidateSelectListener(DuputyMayorActivity.this);
                    } else {
                        // A non-success status adds no candidate in this call, so the list is
                        // normally empty here and the empty image is shown.
                        if (candidates.isEmpty()) {
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.VISIBLE);
                        } else {
                            emptyImage.setVisibility(View.GONE);
                        }
                        recyclerView.setAdapter(null);
                        // On failure, data is read as an object with a Message string; if it has
                        // another shape, the JSONException goes to the catch below and its message
                        // is shown as a toast instead.
                        String message = data.getJSONObject("data").getString("Message");
                        IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
                        dialogBuilder.cancelable = true;
                        dialogBuilder.cancelOnOutsideClick = true;
                        dialogBuilder.context = DuputyMayorActivity.this;
                        dialogBuilder.message = message;
                        dialogBuilder.show();
                    }
                } catch (Exception e) {
                    // Both branches stop the shimmer, so after a parse error the placeholder never
                    // stays on screen.
                    if (candidates.isEmpty()) {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.VISIBLE);
                    } else {
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        emptyImage.setVisibility(View.GONE);
                    }
                    recyclerView.setAdapter(null);
                    Toast.makeText(activityRef, e.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else if (responseCode == 404) {
                // The 404, 500 and other non-200 codes take the same steps, clearing the adapter
                // and updating the empty image, and differ only in the toast text.
                if (candidates.isEmpty()) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(null);
                Toast.makeText(activityRef, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
            } else if (responseCode == 500) {
                if (candidates.isEmpty()) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(null);
                Toast.makeText(activityRef, "An error has occurred !!", Toast.LENGTH_LONG).show();
            } else {
                if (candidates.isEmpty()) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(null);
                Toast.makeText(activityRef, "Record Not Found !!", Toast.LENGTH_LONG).show();
            }
        });
    }
}
