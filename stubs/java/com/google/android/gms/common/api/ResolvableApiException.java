// Stand-in for com.google.android.gms.common.api.ResolvableApiException (Play services, not served on Maven
// Central): a failure whose status carries a PendingIntent the user can act on.
package com.google.android.gms.common.api;

public class ResolvableApiException extends ApiException {
    public ResolvableApiException(Status status) {
        super(status);
    }
}
