// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer (data transport;
// not served on Maven Central): the work initializer given to TransportRuntime; type only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface WorkInitializer {
}
