// Stand-in for androidx.camera.core.impl.DeferrableSurface (CameraX core; not served here): the members the
// androidx/ lambda files call, plain.
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public abstract class DeferrableSurface {
    /**
     * Empty here; CameraX lowers the use count and throws when it is already zero.
     */
    public void decrementUseCount() {
    }

    public void close() {
    }

    public static Object a(DeferrableSurface surface, CallbackToFutureAdapter.Completer completer) {
        return null;
    }

    public static Object b(DeferrableSurface surface, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
