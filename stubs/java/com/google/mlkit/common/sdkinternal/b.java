// Stand-in for an ML Kit numbered provider (com.google.mlkit.common.sdkinternal.b; not served
// on Maven Central): b(kind); get() gives what the kind provides (the stand-in provides nothing: null).
// b_3 = the location features list (none needed by the stand-in client).
package com.google.mlkit.common.sdkinternal;

public final class b {
    public static final Object[] b_3 = new Object[0];

    public b(int kind) {
    }

    public Object get() {
        return null;
    }
}
