// Stand-in for the Play services API manager (obfuscated e0.e; not served on Maven Central): runs queued
// calls (message 8 carrying a J_2) on the main looper.
package e0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.atomic.AtomicInteger;

public final class e {
    public final AtomicInteger i = new AtomicInteger(1);
    public final Handler n = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) return false;
        ((J_2) message.obj).a.run();
        return true;
    });

    /**
     * Prepares the task of a call with the given method key. The stand-in has no feature checks, so there is
     * nothing to do.
     */
    public final void f(com.google.android.gms.tasks.TaskCompletionSource source, int methodKey, s0.d client) {
    }
}
