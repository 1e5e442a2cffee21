// Stand-in for com.google.android.datatransport.runtime.TransportContext (data transport; not served on Maven
// Central): the backend that events go to, their priority and optional extras.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.Priority;

/**
 * Mutable public fields here; the library's TransportContext is immutable and made by a builder.
 */
public final class TransportContext {
    public String backendName;
    public Priority priority;
    public byte[] extras;
}
