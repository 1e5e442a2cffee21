// Stand-in for com.google.android.datatransport.runtime.synchronization.SynchronizationGuard (data transport; not
// served on Maven Central): runs a critical section.
package com.google.android.datatransport.runtime.synchronization;

public interface SynchronizationGuard {
  <T> T runCriticalSection(CriticalSection<T> criticalSection);

  /**
   * Passing the critical section uncalled lets the implementation choose when execute() runs.
   */
  interface CriticalSection<T> {
    T execute();
  }
}
