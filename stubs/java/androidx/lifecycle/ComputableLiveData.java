// Stand-in for androidx.lifecycle.ComputableLiveData (not served on Maven Central): only the static members
// that the app's lambda files (TaskRunnable, DispatchRunnable) name; they do nothing here.
package androidx.lifecycle;

public class ComputableLiveData {
    public static void a(ComputableLiveData liveData) {
    }

    public static void b(ComputableLiveData liveData) {
    }
}
