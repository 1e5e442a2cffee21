// Stand-in for com.google.android.datatransport.runtime.EncodedPayload (data transport; not served on Maven
// Central): an event's payload bytes and the encoding they are in.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Encoding;

public final class EncodedPayload {
    public final Encoding encoding;
    public final byte[] bytes;

    /**
     * Accepts nulls; the library's constructor rejects a null encoding or null bytes.
     */
    public EncodedPayload(Encoding encoding, byte[] bytes) {
        this.encoding = encoding;
        this.bytes = bytes;
    }
}
