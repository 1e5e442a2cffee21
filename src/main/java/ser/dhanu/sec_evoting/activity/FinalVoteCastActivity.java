/*
 * Shows the voter's accumulated choices from the shared AppUtils.selectedCandidates list and
 * assembles the vote request body from them. onCreate copies the session extras and sets both back
 * paths to drop the newest shared entry. It then copies each shared SelectedCandidate into a fresh
 * selectedMembers list shown by a PartyAdapter. The same list feeds a JSON object combining the
 * voter identifiers, one MemberType and MemberID pair per choice, the status extras, coordinates
 * and a device identifier, which is written to the log.
 */
package ser.dhanu.sec_evoting.activity;

import static app.media.AppUtils.selectedCandidates;

import app.callbacks.ClickActionListener2;

import app.search.adapters.PartyAdapter;

import app.model.SelectedCandidate;

import app.dialogs.InfoDialogFragment;

import app.media.AppUtils;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;

import java.util.ArrayList;
import java.util.Objects;

import org.json.JSONArray;
import org.json.JSONObject;

import ser.dhanu.sec_evoting.R;
import ser.dhanu.sec_evoting.IOSDialog.IOSDialogBuilder;

/**
 * Shows all selected candidates and builds the vote request JSON from them.
 */
public class FinalVoteCastActivity extends AppCompatActivity {
    public FinalVoteCastActivity activityRef;
    public RecyclerView recyclerView;
    public ShimmerFrameLayout shimmerLayout;
    /**
     * Holds field-by-field copies of the shared selections, so the adapter's list does not change
     * when AppUtils.selectedCandidates changes later.
     */
    public ArrayList<SelectedCandidate> selectedMembers;

    public String npid;
    public String wardNo;
    public String boothNo;
    public String latitude;
    public String longitude;
    public String statusCode;
    public String statusMessage;
    public String similarity;
    public String epicNo;
    public ImageView emptyImage;

    /**
     * Dialog action that dismisses the dialog.
     */
    public static final class DismissListener implements IOSDialogBuilder.ActionListener {
        @Override
        public void onAction(IOSDialogBuilder dialog) {
            IOSDialogBuilder.dismiss();
        }
    }

    /**
     * Dialog action that dismisses the dialog and shows the info dialog fragment.
     */
    public static final class ShowFragmentListener implements IOSDialogBuilder.ActionListener {
        /**
         * Used for its support fragment manager when the info dialog is shown.
         */
        public final FinalVoteCastActivity activity;

        public ShowFragmentListener(FinalVoteCastActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onAction(IOSDialogBuilder dialog) {
            IOSDialogBuilder.dismiss();

            new Bundle();
            InfoDialogFragment dialogFragment = new InfoDialogFragment();
            // The fixed tag lets the fragment manager find this fragment again by that string.
            dialogFragment.show(activity.getSupportFragmentManager(), "Robin");
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_final_vote_cast);
        activityRef = this;

        View backButton = findViewById(R.id.back);
        // Leaving removes the newest shared selection if there is one, mirroring the single append
        // made on each forward step.
        backButton.setOnClickListener(v -> {
            if (!selectedCandidates.isEmpty()) {
                selectedCandidates.remove(selectedCandidates.size() - 1);
            }
            finish();
        });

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


        // Created empty before the extras are read, and it stays empty when the shared list is
        // empty.
        selectedMembers = new ArrayList<>();
        npid = getIntent().getStringExtra("NPID");
        wardNo = getIntent().getStringExtra("WardNo");
        boothNo = getIntent().getStringExtra("BoothNo");
        getIntent().getStringExtra("TOKEN");
        epicNo = getIntent().getStringExtra("EpicNo");

        latitude = getIntent().getStringExtra("lat");
        longitude = getIntent().getStringExtra("lng");
        statusCode = getIntent().getStringExtra("StatusCode");
        statusMessage = getIntent().getStringExtra("StatusMessage");
        similarity = getIntent().getStringExtra("Similarity");


        recyclerView = findViewById(R.id.reservedList);
        shimmerLayout = findViewById(R.id.shimmer);
        emptyImage = findViewById(R.id.empty);

        Button cont = findViewById(R.id.cont);
        cont.setOnClickListener(new ClickActionListener2(0, this));

        // Data here is local, so the shimmer started now is stopped again within this same call in
        // either branch below.
        emptyImage.setVisibility(View.GONE);
        shimmerLayout.startShimmer();
        shimmerLayout.setVisibility(View.VISIBLE);

        if (!selectedCandidates.isEmpty()) {
            for (int i = 0; i < selectedCandidates.size(); i++) {
                // Each entry gets a new object with eight fields copied across; any other field of
                // SelectedCandidate keeps its default.
                SelectedCandidate candidate = new SelectedCandidate();
                candidate.id = selectedCandidates.get(i).id;
                candidate.memberId = selectedCandidates.get(i).memberId;
                candidate.memberType = selectedCandidates.get(i).memberType;
                candidate.name = selectedCandidates.get(i).name;
                candidate.fatherName = selectedCandidates.get(i).fatherName;
                candidate.address = selectedCandidates.get(i).address;
                candidate.symbol = selectedCandidates.get(i).symbol;
                candidate.symbolUrl = selectedCandidates.get(i).symbolUrl;
                selectedMembers.add(candidate);
            }

            emptyImage.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);

            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);

            // The adapter is configured through public fields: this activity as context, the
            // copied list, and an inflater from this activity.
            PartyAdapter partyAdapter = new PartyAdapter();
            partyAdapter.context = activityRef;
            partyAdapter.members = selectedMembers;
            partyAdapter.inflater = LayoutInflater.from(activityRef);
            recyclerView.setAdapter(partyAdapter);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(new LinearLayoutManager(activityRef));

            try {
                ArrayList<SelectedCandidate> candidates = selectedMembers;
                JSONArray memberArray = new JSONArray();
                JSONObject mainObject = new JSONObject();

                // RegID is always an empty string, and Booth takes the BoothNo extra; a null extra
                // makes JSONObject.put drop that key.
                mainObject.put("RegID", "");
                mainObject.put("NPID", npid);
                mainObject.put("WardNo", wardNo);
                mainObject.put("Booth", boothNo);
                mainObject.put("EpicNo", epicNo);

                // One entry per selection, in list order; for example, two choices produce a
                // Members array of two objects, each with MemberType and MemberID.
                for (int j = 0; j < candidates.size(); j++) {
                    JSONObject memberObject = new JSONObject();
                    memberObject.put("MemberType", candidates.get(j).memberType);
                    memberObject.put("MemberID", candidates.get(j).memberId);
                    memberArray.put(memberObject);
                }
                mainObject.put("Members", memberArray);
                mainObject.put("StatusCode", statusCode);
                mainObject.put("StatusMessage", statusMessage);
                mainObject.put("Similarity", similarity);
                mainObject.put("Latitude", latitude);
                mainObject.put("Longitude", longitude);
                // ActionIP takes the value returned by AppUtils.getDeviceUuid for this context.
                mainObject.put("ActionIP", AppUtils.getDeviceUuid(this));

                Log.d("json", mainObject.toString());
            } catch (Exception e) {
                // If the caught exception has no message, requireNonNull throws
                // NullPointerException from inside this catch.
                Log.d("error", Objects.requireNonNull(e.getMessage()));
            }
        } else {
            // With no shared selections, the empty image replaces the list and no request body is
            // built.
            shimmerLayout.stopShimmer();
            shimmerLayout.setVisibility(View.GONE);
            emptyImage.setVisibility(View.VISIBLE);
            recyclerView.setAdapter(null);
        }
    }
}
