/*
 * Inflates dialog_session, puts the text of the "Key" argument into its message view and hands the
 * OK button a ClickActionListener2 built from mode 5 and this fragment.
 */
package app.dialogs;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import app.callbacks.ClickActionListener2;
import ser.dhanu.sec_evoting.R;

/**
 * Shows the server's message after a registration (argument "Key"). Its OK button starts over
 * from the splash screen through ClickActionListener2 mode 5.
 */
public class SessionDialogFragment extends DialogFragment {
    public Context context;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        context = getContext();
        View view = inflater.inflate(R.layout.dialog_session, container, false);
        ((TextView) view.findViewById(R.id.session_message)).setText(getArguments().getString("Key"));
        view.findViewById(R.id.session_ok).setOnClickListener(new ClickActionListener2(5, this));
        return view;
    }
}
