/*
 * Fetches the candidates for one ward with a bearer-token POST and shows them in a selectable
 * list, with a shimmer placeholder while the request runs and an empty image plus a message when
 * it fails. onCreate copies the voter, ward, booth, location and status extras into public fields,
 * wires both back paths, the confirm button and pull-to-refresh, then calls loadCandidates only
 * when the network is up. The response callback fills the candidates list, builds the adapter and
 * attaches the selection listener. ConfirmListener reads the public fields and forwards them to
 * the final vote screen.
 */
package ser.dhanu.sec_evoting.activity;

import app.callbacks.ClickActionListener2;
import app.callbacks.MultiCallback2;
import app.callbacks.WardMemberSelectionListener;

import app.media.AppUtils;

import model.Candidate;
import app.model.SelectedCandidate;

import app.network.ApiClient;

import app.search.adapters.SelectionAdapter;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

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

import lombok.SneakyThrows;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Screen that loads the contesting candidates for the ward given in the intent and lets one be
 * picked before the final vote step. AppUtils.selectedCandidates works as a stack of picks: ConfirmListener
 * pushes one, and leaving this screen pops the top one.
 */
public class WardMemberActivity extends AppCompatActivity {

    /**
     * Holds this activity so the lambdas and listeners below can use it as a Context; it is set in
     * onCreate.
     */
    public WardMemberActivity context;
    public RecyclerView recyclerView;
    public SwipeRefreshLayout refreshLayout;
    public ShimmerFrameLayout shimmerLayout;
    public ArrayList<Candidate> candidates;
    public SelectionAdapter adapter;
    public String npid;
    public String boothNo;
    public String wardNo;
    public String selectedCandidateId = "";
    public String token;
    public String epicNo;
    public ImageView emptyImage;
    /**
     * Copied from the "lat" and "lng" extras; ConfirmListener refuses to continue when both are
     * empty.
     */
    public String latitude, longitude;
    /**
     * Not assigned in this class; ConfirmListener pushes whatever it holds when the pick is
     * confirmed.
     */
    public SelectedCandidate selectedCandidate;
    /**
     * Passed through unchanged from the incoming intent to the final vote screen.
     */
    public String statusCode, statusMessage, similarity;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before any findViewById call below, or those lookups return null.
        setContentView(R.layout.activity_candidate);
        context = this;
        // Leaving the screen drops the most recently selected candidate.
        findViewById(R.id.back_button).setOnClickListener(view -> {
            ArrayList<SelectedCandidate> selectedCandidates = AppUtils.selectedCandidates;
            if (!selectedCandidates.isEmpty()) {
                // The last index is the top of the stack: with three picks stored, size 3 gives
                // index 2. The isEmpty guard keeps remove from being called with -1.
                int index = selectedCandidates.size() - 1;
                selectedCandidates.remove(index);
            }
            finish();
        });
        // System back must pop the same entry as the toolbar button, so both exits leave
        // AppUtils.selectedCandidates the same; keep the two bodies in step.
        getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                ArrayList<SelectedCandidate> selectedCandidates = AppUtils.selectedCandidates;
                if (!selectedCandidates.isEmpty()) {
                    int index = selectedCandidates.size() - 1;
                    selectedCandidates.remove(index);
                }
                finish();
            }
        });
        // getStringExtra returns null for any key the caller did not supply.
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
        recyclerView = findViewById(R.id.recycler_view);
        refreshLayout = findViewById(R.id.refresh_layout);
        shimmerLayout = findViewById(R.id.shimmer_layout);
        emptyImage = findViewById(R.id.empty_image);
        Button confirmButton = findViewById(R.id.confirm_button);
        confirmButton.setOnClickListener(new ClickActionListener2(3, this));
        refreshLayout.setOnRefreshListener(new MultiCallback2(2, this));
        refreshLayout.setColorSchemeColors(
                this.getColor(android.R.color.holo_blue_bright),
                this.getColor(android.R.color.holo_orange_dark),
                this.getColor(android.R.color.holo_green_dark),
                this.getColor(android.R.color.holo_red_dark)
        );
        // With no network nothing is requested; the refresh spinner is cleared and an offline
        // dialog is shown instead.
        boolean isConnected = AppUtils.isNetworkAvailable(context);
        if (isConnected) {
            try {
                loadCandidates();
            } catch (Exception ex) {
                // Any failure while starting the load propagates out of onCreate as an unchecked
                // exception.
                throw new RuntimeException(ex);
            }
        } else {
            refreshLayout.setRefreshing(false);
            String message = "You're offline.Check your connection.!!";
            IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
            dialogBuilder.cancelable = true;
            dialogBuilder.cancelOnOutsideClick = true;
            dialogBuilder.context = this;
            dialogBuilder.message = message;
            dialogBuilder.show();
        }
    }

    /**
     * SneakyThrows lets the checked JSONException from JSONObject.put escape without a throws
     * clause.
     */
    @SneakyThrows
    public final void loadCandidates() {
        // A fresh list on each call means a refresh never appends to the results of an earlier
        // load.
        candidates = new ArrayList<>();
        JSONObject jsonObj = new JSONObject();
        jsonObj.put("NPID", npid);
        jsonObj.put("WardNo", wardNo);
        jsonObj.put("PostID", "3");
        Log.v("HttpTask", jsonObj.toString());
        // The shimmer placeholder stays visible until one of the callback branches hides it.
        emptyImage.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.VISIBLE);
        String url = "https://sec25.bihar.gov.in/EvotingSAPI/api/pollday/contesting-candidates";
        // The shared client is used as prepare, then the auth header, then the post, in that
        // order.
        ApiClient client = ApiClient.instance;
        client.prepare();
        client.addHeader("Authorization", "Bearer " + token);
        // The callback gets the HTTP status code and a JSON array whose first element carries
        // "status" and "data".
        client.post(url, jsonObj, (code, response) -> {
            // The pull-to-refresh spinner is cleared for every status code.
            refreshLayout.setRefreshing(false);
            if (code == 200) {
                try {
                    JSONObject data = response.getJSONObject(0);
                    String status = data.getString("status");
                    // The status match ignores case, so "Success" and "SUCCESS" also count.
                    if (status.equalsIgnoreCase("success")) {
                        JSONArray candidateArray = data.getJSONArray("data");
                        for (int i = 0; i < candidateArray.length(); i++) {
                            JSONObject object = candidateArray.getJSONObject(i);
                            Candidate candidate = new Candidate();
                            candidate.id = object.getString("id");
                            candidate.postId = object.getString("post_id");
                            // Values read but not stored still throw JSONException when their key
                            // is absent, which sends the whole response to the catch block.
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
                        // The placeholder is hidden only after every element has been parsed.
                        shimmerLayout.stopShimmer();
                        shimmerLayout.setVisibility(View.GONE);
                        adapter = new SelectionAdapter(context, candidates);
                        recyclerView.setAdapter(adapter);
                        recyclerView.setHasFixedSize(true);
                        // The listener is attached after the adapter is set, so it is in place
                        // before the user can pick.
                        recyclerView.setLayoutManager(new LinearLayoutManager(context));
                        adapter.selectionListener = new WardMemberSelectionListener(this);
                    } else {
                        // Items are added only in the success branch, so the list built by this
                        // call is empty here.
                        if (candidates.isEmpty()) {
                            shimmerLayout.stopShimmer();
                            shimmerLayout.setVisibility(View.GONE);
                            emptyImage.setVisibility(View.VISIBLE);
                        } else {
                            emptyImage.setVisibility(View.GONE);
                        }
                        recyclerView.setAdapter(null);
                        // The error text is read from an object under "data" with key "Message";
                        // if "data" is not an object this throws into the catch block.
                        String message = data.getJSONObject("data").getString("Message");
                        IOSDialogBuilder dialogBuilder = new IOSDialogBuilder();
                        dialogBuilder.cancelable = true;
                        dialogBuilder.cancelOnOutsideClick = true;
                        dialogBuilder.context = this;
                        dialogBuilder.message = message;
                        dialogBuilder.show();
                    }
                } catch (Exception ex) {
                    // The catch block can be reached partway through the loop with some candidates
                    // already added. In that case the shimmer is stopped too, and the empty image
                    // is hidden.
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
                    Toast.makeText(context, ex.getMessage(), Toast.LENGTH_LONG).show();
                }
            } else if (code == 404) {
                if (candidates.isEmpty()) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(null);
                Toast.makeText(context, "No HTTP resource was found that matches the request URI !!", Toast.LENGTH_LONG).show();
            } else if (code == 500) {
                if (candidates.isEmpty()) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(null);
                Toast.makeText(context, "An error has occurred !!", Toast.LENGTH_LONG).show();
            } else {
                if (candidates.isEmpty()) {
                    shimmerLayout.stopShimmer();
                    shimmerLayout.setVisibility(View.GONE);
                    emptyImage.setVisibility(View.VISIBLE);
                } else {
                    emptyImage.setVisibility(View.GONE);
                }
                recyclerView.setAdapter(null);
                Toast.makeText(context, "Record Not Found !!", Toast.LENGTH_LONG).show();
            }
        });
    }

}
