// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.SchedulerConfig (data transport; not
// served on Maven Central): the configuration that JobInfoScheduler is given (FaceDetectionHandler.get); type only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface SchedulerConfig {
}
