// Stand-in for the Play services tasks library's internal success-listener entry (not served on Maven
// Central): runs the listener with the result on its executor, unless cancelled first (TaskOnStopCallback).
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

public final class SuccessListenerEntry implements ListenerQueue.Entry {
    private final Executor executor;
    private OnSuccessListener listener;

    public SuccessListenerEntry(Executor executor, OnSuccessListener<?> listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final synchronized void cancel() {
        listener = null;
    }

    private synchronized OnSuccessListener listener() {
        return listener;
    }

    @Override
    public final void onComplete(TaskImpl<?> task) {
        if (!task.isSuccessful()) return;
        Object result = task.getResultNow();
        executor.execute(() -> {
            OnSuccessListener current = listener();
            if (current != null) current.onSuccess(result);
        });
    }
}
