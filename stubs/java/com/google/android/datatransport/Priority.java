// Stand-in for com.google.android.datatransport.Priority (data transport; not served on Maven Central).
package com.google.android.datatransport;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
