// Stand-in for androidx.activity.result.ActivityResultCallerKt (not served on Maven Central): only the static
// members that the app's lambda files (MultiCallback, MultiCallback2) name; they do nothing here.
package androidx.activity.result;

public final class ActivityResultCallerKt {
    private ActivityResultCallerKt() {
    }

    public static void a(g1.l_2 function, Object result) {
    }

    public static void b(g1.l_2 function, Object result) {
    }
}
