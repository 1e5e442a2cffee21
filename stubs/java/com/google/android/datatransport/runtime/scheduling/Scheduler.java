// Stand-in for com.google.android.datatransport.runtime.scheduling.Scheduler (data transport; not served on
// Maven Central): the scheduler given to TransportRuntime; type only.
package com.google.android.datatransport.runtime.scheduling;

/**
 * No schedule method here, unlike the library's Scheduler.
 */
public interface Scheduler {
}
