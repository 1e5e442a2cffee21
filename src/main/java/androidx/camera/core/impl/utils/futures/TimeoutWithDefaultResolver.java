/*
 * Bridges Futures.attachTimeoutWithDefault into CallbackToFutureAdapter. It holds the source, the
 * scheduler, the default value, the cancel flag and the timeout, and when the adapter calls
 * attachCompleter it forwards them together with the completer.
 */
package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import deferred.DeferredSurface;

import java.util.concurrent.ScheduledExecutorService;

public final class TimeoutWithDefaultResolver implements CallbackToFutureAdapter.Resolver {
    public final DeferredSurface source;
    public final ScheduledExecutorService executor;
    public final Object defaultValue;
    public final boolean cancelInputAtTimeout;
    public final long timeout;

    /**
     * The constructor takes timeout first and source last. Futures.attachTimeoutWithDefault below
     * expects source first and timeout fifth, so keep both orders in step.
     */
    public TimeoutWithDefaultResolver(long timeout, ScheduledExecutorService executor, Object defaultValue,
            boolean cancelInputAtTimeout, DeferredSurface source) {
        this.source = source;
        this.executor = executor;
        this.defaultValue = defaultValue;
        this.cancelInputAtTimeout = cancelInputAtTimeout;
        this.timeout = timeout;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.attachTimeoutWithDefault(source, executor, defaultValue, cancelInputAtTimeout, timeout,
                completer);
    }
}
