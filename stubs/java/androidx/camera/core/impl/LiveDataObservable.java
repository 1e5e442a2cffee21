// Stand-in for androidx.camera.core.impl.LiveDataObservable (CameraX core; not served here): a static
// helper reached only from the androidx/ lambda roles (plain).
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class LiveDataObservable {
    private LiveDataObservable() {
    }

    public static Object a(LiveDataObservable observable, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
