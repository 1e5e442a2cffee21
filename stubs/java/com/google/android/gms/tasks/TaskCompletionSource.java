// Stand-in for com.google.android.gms.tasks.TaskCompletionSource (Play services tasks, not served on
// Maven Central): the producer side of a task.
package com.google.android.gms.tasks;

public final class TaskCompletionSource<TResult> {
    private final TaskImpl<TResult> task = new TaskImpl<>();

    /**
     * Returns the concrete TaskImpl, whereas Play services declares Task.
     */
    public final TaskImpl<TResult> getTask() {
        return task;
    }

    public final void setResult(TResult value) {
        task.setResult(value);
    }

    public final void setException(Exception failure) {
        task.setException(failure);
    }
}
