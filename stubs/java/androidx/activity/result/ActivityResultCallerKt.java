// Stand-in for androidx.activity.result.ActivityResultCallerKt (not served on Maven Central): only the static
// members that the app's lambda files (MultiCallback, MultiCallback2) name, the bodies of the lambdas that hand
// a result to a Kotlin callback (a Function1); they do nothing here.
package androidx.activity.result;

import kotlin.jvm.functions.Function1;

public final class ActivityResultCallerKt {
    private ActivityResultCallerKt() {
    }

    public static void a(Function1 function, Object result) {
    }

    public static void b(Function1 function, Object result) {
    }
}
