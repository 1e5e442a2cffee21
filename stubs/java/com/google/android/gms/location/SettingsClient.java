// Stand-in for com.google.android.gms.location.SettingsClient (Play services, not served on Maven
// Central): the check succeeds, unless a test has set failure (for example a ResolvableApiException with status 6 and a
// PendingIntent), which the task then fails with.
package com.google.android.gms.location;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SettingsClient {
    /** Set by tests: the failure the next checks report; null = the settings are satisfied. */
    public static ApiException failure;

    SettingsClient() {
    }

    /**
     * Ignores the request and returns an already completed task, whereas Play services checks the
     * device asynchronously.
     */
    public Task<LocationSettingsResponse> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<LocationSettingsResponse> source = new TaskCompletionSource<>();
        ApiException current = failure;
        if (current != null) {
            source.setException(current);
        } else {
            source.setResult(new LocationSettingsResponse());
        }
        return source.getTask();
    }
}
