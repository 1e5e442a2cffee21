// Stand-in for the Play services internal queued call (not served on Maven Central): call = the call, run by
// message 8 of GoogleApiManager's handler; the manager's sign-in generation and the client are not kept.
package com.google.android.gms.common.api.internal;

import com.google.android.gms.location.FusedLocationProviderClient;

public final class QueuedApiCall {
    public final RegisterListenerCall call;

    public QueuedApiCall(RegisterListenerCall call, int generation, FusedLocationProviderClient client) {
        this.call = call;
    }
}
