// Stand-in for com.google.android.gms.common.api.Status (Play services, not served on Maven Central):
// b = the status code (6 = resolution required), d = the resolution intent, if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    public final int b;
    public final PendingIntent d;

    public Status(int code, PendingIntent resolution) {
        this.b = code;
        this.d = resolution;
    }
}
