// Stand-in for com.google.android.gms.common.api.ApiException (Play services, not served on Maven Central):
// a failure with its status (getStatus().getStatusCode(), getStatus().getResolution()).
package com.google.android.gms.common.api;

public class ApiException extends Exception {
    protected final Status mStatus;

    public ApiException(Status status) {
        super("Status code " + status.getStatusCode());
        this.mStatus = status;
    }

    public Status getStatus() {
        return mStatus;
    }
}
