/*
 * Resolver that uses the mode fixed at construction to pick which Futures helper receives the
 * stored input and the completer when the future adapter attaches it.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import deferred.DeferredSurface;

public final class SwitchResolver implements CallbackToFutureAdapter.Resolver {
    public final int mode;
    public final DeferredSurface input;

    public SwitchResolver(DeferredSurface input, int mode) {
        this.mode = mode;
        this.input = input;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Mode 0 selects Futures.f, and every other value, negatives included, falls through to
        // Futures.c. The helper's return value is passed back unchanged.
        switch (mode) {
            case 0:
                return Futures.f(input, completer);
            default:
                return Futures.c(input, completer);
        }
    }
}
