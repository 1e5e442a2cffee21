// Stand-in for androidx.activity.result.ActivityResultLauncher (not served on Maven Central): starts the
// activity that a registered contract describes for the given input.
package androidx.activity.result;

/**
 * Only launch(I) is declared here; the library class also declares getContract, unregister and
 * launch with options.
 */
public abstract class ActivityResultLauncher<I> {
    public abstract void launch(I input);
}
