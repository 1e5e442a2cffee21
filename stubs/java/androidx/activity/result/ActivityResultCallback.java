// Stand-in for androidx.activity.result.ActivityResultCallback (not served on Maven Central): receives the
// parsed result of a launch.
package androidx.activity.result;

public interface ActivityResultCallback<O> {
    void onActivityResult(O result);
}
