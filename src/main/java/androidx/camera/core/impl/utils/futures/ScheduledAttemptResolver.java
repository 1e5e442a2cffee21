package androidx.camera.core.impl.utils.futures;

import androidx.concurrent.futures.CallbackToFutureAdapter;

import deferred.DeferredSurface;

import java.util.concurrent.ScheduledExecutorService;

public final class ScheduledAttemptResolver implements CallbackToFutureAdapter.Resolver {
    public final DeferredSurface source;
    public final ScheduledExecutorService executor;
    public final Object value;
    public final boolean enabled;
    public final long delay;

    /**
     * The constructor takes delay first and source last. Futures.a below expects source first and
     * delay fifth, so keep both orders in step.
     */
    public ScheduledAttemptResolver(long delay, ScheduledExecutorService executor, Object value, boolean enabled, DeferredSurface source) {
        this.source = source;
        this.executor = executor;
        this.value = value;
        this.enabled = enabled;
        this.delay = delay;
    }

    @Override
    public Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        return Futures.a(source, executor, value, enabled, delay, completer);
    }
}
