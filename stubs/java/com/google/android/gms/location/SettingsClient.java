// Stand-in for com.google.android.gms.location.SettingsClient (Play services, not served on Maven
// Central): the check succeeds, unless a test has set failure (for example a d0.h_2 with status 6 and a
// PendingIntent), which the task then fails with.
package com.google.android.gms.location;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SettingsClient {
    /** Set by tests: the failure the next checks report; null = the settings are satisfied. */
    public static d0.b failure;

    SettingsClient() {
    }

    public Task<x0.e> checkLocationSettings(LocationSettingsRequest request) {
        TaskCompletionSource<x0.e> source = new TaskCompletionSource<>();
        d0.b current = failure;
        if (current != null) {
            source.setException(current);
        } else {
            source.setResult(new x0.e());
        }
        return source.getTask();
    }
}
