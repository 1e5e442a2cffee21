// Stand-in for androidx.fragment.app.DialogFragment (not served on Maven Central): the framework
// android.app.DialogFragment (its dialog shows the view from onCreateView, or the one from onCreateDialog),
// shown through the support FragmentManager, with the require* accessors.
package androidx.fragment.app;

import android.app.Activity;
import android.content.Context;

/**
 * Extends the framework DialogFragment, not the androidx Fragment the library's extends, so
 * instances are framework fragments.
 */
public class DialogFragment extends android.app.DialogFragment {
    public DialogFragment() {
    }

    /** Adds this fragment under tag; the dialog shows once the transaction runs (main looper). */
    public void show(FragmentManager manager, String tag) {
        show(manager.getFrameworkManager(), tag);
    }

    public final Context requireContext() {
        Context context = getContext();
        if (context == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to a context.");
        }
        return context;
    }

    public final Activity requireActivity() {
        Activity activity = getActivity();
        if (activity == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return activity;
    }
}
