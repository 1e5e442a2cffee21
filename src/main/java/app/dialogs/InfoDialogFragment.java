/*
 * Inflates dialog_info and hands its OK button a ClickActionListener built from action 4 and this
 * fragment instance.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import app.callbacks.ClickActionListener;
import ser.dhanu.sec_evoting.R;

/**
 * Closing notice of the ballot. Its OK button returns to MainActivity through
 * ClickActionListener action 4.
 */
public class InfoDialogFragment extends DialogFragment {
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Captured while the view is built, so context is null before onCreateView runs and then
        // refers to the host at that moment.
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_info, container, false);
        view.findViewById(R.id.info_ok).setOnClickListener(new ClickActionListener(4, this));
        return view;
    }
}
