// Stand-in for com.google.android.gms.common.api.internal.GoogleApiManager (Play services, not served on
// Maven Central): runs queued calls (message 8 carrying a QueuedApiCall) on the main looper.
package com.google.android.gms.common.api.internal;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.atomic.AtomicInteger;

public final class GoogleApiManager {
    public final AtomicInteger signInGeneration = new AtomicInteger(1);
    public final Handler handler = new Handler(Looper.getMainLooper(), message -> {
        if (message.what != 8) return false;
        ((QueuedApiCall) message.obj).call.run();
        return true;
    });

    /**
     * Prepares the task of a call with the given method key. The stand-in has no feature checks, so there is
     * nothing to do.
     */
    public final void prepareTask(TaskCompletionSource source, int methodKey, FusedLocationProviderClient client) {
    }
}
