// Stand-in for androidx.camera.core.impl.CameraRepository (CameraX core; not served here): a static
// helper reached only from the androidx/ lambda roles (plain).
package androidx.camera.core.impl;

import androidx.concurrent.futures.CallbackToFutureAdapter;

public final class CameraRepository {
    private CameraRepository() {
    }

    public static Object b(CameraRepository repository, CallbackToFutureAdapter.Completer completer) {
        return null;
    }
}
