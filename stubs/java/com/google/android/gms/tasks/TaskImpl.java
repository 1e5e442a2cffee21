// Stand-in for the Play services tasks library's internal Task implementation (not served on Maven
// Central): completes once, with a result or an exception, and runs each registered listener on
// its executor once it is complete.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Has no cancellation, so a task here can never end cancelled as Play services tasks can.
 */
public final class TaskImpl<T> extends Task<T> {
    /** Listeners waiting for completion. */
    public final ListenerQueue listeners = new ListenerQueue();

    private final Object lock = new Object();
    private boolean complete;
    private T result;
    private Exception exception;

    public final void setResult(T value) {
        synchronized (lock) {
            // Throws a plain IllegalStateException, whereas Play services throws its subclass
            // DuplicateTaskCompletionException.
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            result = value;
        }
        listeners.flush(this);
    }

    public final void setException(Exception failure) {
        synchronized (lock) {
            if (complete) throw new IllegalStateException("Task is already complete");
            complete = true;
            exception = failure;
        }
        listeners.flush(this);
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
    public final <X extends Throwable> T getResult(Class<X> exceptionType) throws X {
        synchronized (lock) {
            if (!complete) throw new IllegalStateException("Task is not yet complete");
            if (exceptionType.isInstance(exception)) throw exceptionType.cast(exception);
            // Wraps the failure in a plain RuntimeException, whereas Play services uses its
            // subclass RuntimeExecutionException.
            if (exception != null) throw new RuntimeException(exception);
            return result;
        }
    }

    /** Runs the queued listeners if the task is already complete. */
    public final void flushIfComplete() {
        if (isComplete()) listeners.flush(this);
    }

    /** Failure listener, run on the main thread. */
    @Override
    public final TaskImpl<T> addOnFailureListener(OnFailureListener listener) {
        listeners.add(task -> {
            Exception failure = task.getException();
            if (failure != null) TaskExecutors.MAIN_THREAD.execute(() -> listener.onFailure(failure));
        });
        flushIfComplete();
        return this;
    }

    /** Success listener, run on the given executor. */
    @Override
    public final TaskImpl<T> addOnSuccessListener(Executor executor, OnSuccessListener<? super T> listener) {
        listeners.add(new SuccessListenerEntry(executor, listener));
        flushIfComplete();
        return this;
    }

    @Override
    public final TaskImpl<T> addOnCompleteListener(OnCompleteListener<T> listener) {
        listeners.add(task -> TaskExecutors.MAIN_THREAD.execute(() -> listener.onComplete(this)));
        flushIfComplete();
        return this;
    }
}
