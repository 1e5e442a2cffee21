// Stand-in for com.google.android.gms.common.internal.GmsLogger (Play services, not served on Maven Central):
// a log tag and an optional prefix for its messages.
package com.google.android.gms.common.internal;

public final class GmsLogger {
    public final String tag;
    public final String messagePrefix;

    public GmsLogger(String tag) {
        this.tag = tag;
        this.messagePrefix = null;
    }
}
