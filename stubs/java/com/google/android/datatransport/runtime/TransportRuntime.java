// Stand-in for com.google.android.datatransport.runtime.TransportRuntime (data transport; not served on Maven
// Central): the parts a transport is built from (FaceResultHandler.get builds a new one on each call); nothing
// reads them back.
package com.google.android.datatransport.runtime;

import com.google.android.datatransport.runtime.scheduling.Scheduler;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer;

import util.TaskScheduler;

public final class TransportRuntime {
    /**
     * Every argument is ignored; the library keeps its scheduler and uploader to send events.
     */
    public TransportRuntime(TaskScheduler taskScheduler, com.google.mlkit.common.sdkinternal.b sdkRunner,
            Scheduler scheduler, Uploader uploader, WorkInitializer workInitializer) {
    }
}
