// Stand-in for com.google.android.gms.common.api.Api (Play services, not served on Maven Central): an API
// descriptor; ApiOptions.NO_OPTIONS = the "no options" value.
package com.google.android.gms.common.api;

public final class Api {
    public interface ApiOptions {
        NoOptions NO_OPTIONS = new NoOptions();

        final class NoOptions implements ApiOptions {
            private NoOptions() {
            }
        }
    }
}
