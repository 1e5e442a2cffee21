package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import deferred.DeferredSurface;

import java.util.concurrent.ScheduledExecutorService;

/**
 * Passes its stored supplier, executor and timeout, along with the completer, to
 * Futures.attachTimeout once the future adapter attaches the completer.
 */
public final class TimeoutResolver implements CallbackToFutureAdapter.Resolver {
    public final DeferredSurface supplier;
    public final ScheduledExecutorService executor;
    public final long timeout;

    /**
     * Timeout is the first constructor argument and supplier the last.
     */
    public TimeoutResolver(long timeout, ScheduledExecutorService executor, DeferredSurface supplier) {
        this.supplier = supplier;
        this.executor = executor;
        this.timeout = timeout;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.attachTimeout(supplier, executor, timeout, completer);
    }
}
