// Stand-in for androidx.camera.core.impl.utils.futures.Futures (CameraX core; not served here): the static
// helpers that the resolvers of this package and TaskRunnable call (plain). The source argument is the app's
// deferred surface.
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import java.util.concurrent.ScheduledExecutorService;

public final class Futures {
    private Futures() {
    }

    public static Object attachTimeoutWithDefault(Object source, ScheduledExecutorService executor, Object defaultValue,
            boolean cancelInputAtTimeout, long timeout, CallbackToFutureAdapter.Completer completer) {
        return null;
    }

    public static Object c(Object source, CallbackToFutureAdapter.Completer completer) {
        return null;
    }

    public static Object attachTimeout(Object source, ScheduledExecutorService executor, long timeout,
            CallbackToFutureAdapter.Completer completer) {
        return null;
    }

    public static Object f(Object source, CallbackToFutureAdapter.Completer completer) {
        return null;
    }

    public static void g(CallbackToFutureAdapter.Completer completer) {
    }
}
