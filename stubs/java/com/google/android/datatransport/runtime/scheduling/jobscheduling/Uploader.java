// Stand-in for com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader (data transport; not
// served on Maven Central): the uploader given to TransportRuntime; type only.
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public interface Uploader {
}
