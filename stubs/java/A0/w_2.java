// Stand-in for the Play services task library's task implementation (obfuscated A0.w_2; not served on
// Maven Central): completes once, with a result or an exception, and runs each registered listener on
// its executor once it is complete.
package A0;

import java.util.concurrent.Executor;

public final class w_2<T> extends h_2<T> {
    /** Listeners waiting for completion. */
    public final ListenerQueue b = new ListenerQueue();

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void setResult(T value) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        b.flush(this);
    }

    public final void setException(Exception failure) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = failure;
        }
        b.flush(this);
    }

    public final boolean isComplete() {
        synchronized (lock) {
            return complete;
        }
    }

    public final boolean isSuccessful() {
        synchronized (lock) {
            return complete && exception == null;
        }
    }

    public final Exception getException() {
        synchronized (lock) {
            return exception;
        }
    }

    public final T getResultNow() {
        synchronized (lock) {
            return result;
        }
    }

    @Override
    public final T b() {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exception != null) throw w_2.<RuntimeException>sneaky(exception);
            return result;
        }
    }

    @SuppressWarnings("unchecked")
    private static <E extends Exception> E sneaky(Exception e) throws E {
        throw (E) e;
    }

    /** Runs the queued listeners if the task is already complete. */
    public final void l() {
        if (isComplete()) b.flush(this);
    }

    /** Failure listener, run on the main thread. */
    public final w_2<T> d(e listener) {
        b.a(task -> {
            Exception failure = task.getException();
            if (failure != null) j_2.a.execute(() -> listener.c(failure));
        });
        l();
        return this;
    }

    /** Success listener, run on the given executor. */
    public final w_2<T> e(Executor executor, f listener) {
        b.a(new q_2(executor, listener));
        l();
        return this;
    }

    @Override
    public final h_2<T> addOnCompleteListener(d<T> listener) {
        b.a(task -> j_2.a.execute(() -> listener.a(this)));
        l();
        return this;
    }
}
