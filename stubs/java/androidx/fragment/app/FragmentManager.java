// Stand-in for androidx.fragment.app.FragmentManager (not served on Maven Central): a handle on the host
// activity's framework android.app.FragmentManager, which does the real work (DialogFragment.show goes
// through it).
package androidx.fragment.app;

public class FragmentManager {
    private final android.app.FragmentManager frameworkManager;

    public FragmentManager(android.app.FragmentManager frameworkManager) {
        this.frameworkManager = frameworkManager;
    }

    /** The framework manager behind this one. */
    public android.app.FragmentManager getFrameworkManager() {
        return frameworkManager;
    }

    /**
     * Returns a framework Fragment, where the library's returns an androidx Fragment.
     */
    public android.app.Fragment findFragmentByTag(String tag) {
        return frameworkManager.findFragmentByTag(tag);
    }
}
