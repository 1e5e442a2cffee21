/*
 * Shows a bottom sheet with a header, a search field and a vertical results list. The list's
 * height is set to 70% of the display height. Optional "keyword" and "header" arguments prefill
 * the field and the header. The fragment registers itself as the field's text watcher, though its
 * callbacks have empty bodies, and it sets no adapter on the list. Both destroy hooks hide the
 * keyboard.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import app.media.AppUtils;
import ser.dhanu.sec_evoting.R;


public class SearchBottomSheetFragment extends BottomSheetDialogFragment implements TextWatcher {

    public TextView headerText;
    public RecyclerView resultsList;
    public AppCompatEditText searchInput;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Nullable
    @Override
    public final View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching; the parent is used only for layout parameters.
        return inflater.inflate(R.layout.list_choice, container, false);
    }

    @Override
    public final void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // The views are looked up here, so these fields are null before onViewCreated.
        searchInput = view.findViewById(R.id.search_input);
        resultsList = view.findViewById(R.id.results_list);
        headerText = view.findViewById(R.id.header_text);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // A missing key yields null from getString.
            searchInput.setText(bundle.getString("keyword"));
            headerText.setText(bundle.getString("header"));
        }

        ViewGroup.LayoutParams params = resultsList.getLayoutParams();

        Context context = getContext();

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displayMetrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(displayMetrics);
        int heightPixels = displayMetrics.heightPixels;
        double heightPercent = 0.7;
        // A display 2000 pixels tall gives a list height of 1400; the cast truncates any fraction.
        params.height = (int) (heightPercent * heightPixels);
        resultsList.setLayoutManager(new LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false));
        resultsList.setAdapter(null);
        // Added last, so the prefilled keyword set above does not reach this watcher.
        searchInput.addTextChangedListener(this);
    }

    @Override
    public final void onDestroy() {
        AppUtils.hideKeyboard(getContext());
        super.onDestroy();
    }

    @Override
    public final void onDestroyView() {
        // onDestroyView runs before onDestroy, so the keyboard is hidden twice when the fragment
        // is destroyed.
        AppUtils.hideKeyboard(getContext());
        super.onDestroyView();
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
