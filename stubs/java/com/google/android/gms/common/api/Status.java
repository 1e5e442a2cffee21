// Stand-in for com.google.android.gms.common.api.Status (Play services, not served on Maven Central):
// getStatusCode() = the status code (6 = resolution required), getResolution() = the resolution intent, if any.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

public final class Status {
    private final int statusCode;
    private final PendingIntent resolution;

    public Status(int code, PendingIntent resolution) {
        this.statusCode = code;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public PendingIntent getResolution() {
        return resolution;
    }
}
