// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (not served on Maven Central): only the static member
// that the app's lambda file (TaskRunnable) names; it does nothing here.
package androidx.lifecycle;

public class ProcessLifecycleOwner {
    public static void a(ProcessLifecycleOwner owner) {
    }
}
