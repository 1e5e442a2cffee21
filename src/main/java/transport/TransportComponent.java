package transport;

import app.config.ConfigProvider;
import upload.TaskResult;
import scheduling.ComponentHandle;
import util.TaskScheduler;

/** The parts a transport is built from (FaceResultHandler.get builds a new one on each call). */
public final class TransportComponent {
    public final TaskScheduler taskScheduler;
    public final com.google.mlkit.common.sdkinternal.b sdkRunner;
    public final TaskResult taskResult;
    public final ComponentHandle componentHandle;
    public final ConfigProvider configProvider;

    public TransportComponent(TaskScheduler taskScheduler, com.google.mlkit.common.sdkinternal.b sdkRunner,
            TaskResult taskResult, ComponentHandle componentHandle, ConfigProvider configProvider) {
        this.taskScheduler = taskScheduler;
        this.sdkRunner = sdkRunner;
        this.taskResult = taskResult;
        this.componentHandle = componentHandle;
        this.configProvider = configProvider;
    }
}
