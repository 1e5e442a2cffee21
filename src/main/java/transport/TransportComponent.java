package transport;

import upload.TaskResult;
import scheduling.ComponentHandle;
import util.TaskScheduler;

import javax.inject.Provider;

/** The parts a transport is built from (FaceResultHandler.get builds a new one on each call); nothing reads them back. */
public final class TransportComponent {
    public TransportComponent(TaskScheduler taskScheduler, com.google.mlkit.common.sdkinternal.b sdkRunner,
            TaskResult taskResult, ComponentHandle componentHandle, Provider configProvider) {
    }
}
