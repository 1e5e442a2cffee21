// Stand-in for com.google.android.gms.tasks.Task (Play services tasks, not served on Maven Central):
// the result of an asynchronous call. TaskImpl is the one implementation.
package com.google.android.gms.tasks;

import java.util.concurrent.Executor;

/**
 * Declares only four members, whereas the Play services Task also has getResult(), isSuccessful(),
 * continueWith and others.
 */
public abstract class Task<TResult> {
    /** The result; a failed task throws its exception if it is an exceptionType, else wrapped in a RuntimeException. */
    public abstract <X extends Throwable> TResult getResult(Class<X> exceptionType) throws X;

    /** Runs the listener on the main thread once the task is complete, whatever the outcome. */
    public abstract Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener);

    /** Runs the listener with the result on the given executor once the task has succeeded. */
    public abstract Task<TResult> addOnSuccessListener(Executor executor, OnSuccessListener<? super TResult> listener);

    /** Runs the listener with the failure on the main thread once the task has failed. */
    public abstract Task<TResult> addOnFailureListener(OnFailureListener listener);
}
