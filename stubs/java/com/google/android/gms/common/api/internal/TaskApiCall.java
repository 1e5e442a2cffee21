// Stand-in for com.google.android.gms.common.api.internal.TaskApiCall and its Builder (Play services, not
// served on Maven Central): the builder's features, autoResolveMissingFeatures and methodKey; the built call
// keeps none of them (the client's one read needs no options).
package com.google.android.gms.common.api.internal;

public final class TaskApiCall {
    public static final class Builder<T> {
        public Object[] features;
        public boolean autoResolveMissingFeatures;
        public int methodKey;

        public final TaskApiCall build() {
            return new TaskApiCall();
        }
    }
}
