/*
 * Static one-line wrappers, each forwarding to a single platform call: reading a color component,
 * looking up a notification channel, building a camera output configuration, getting a job
 * engine's binder, enqueuing job work, setting a configuration's color mode and clipping a canvas.
 * The class holds no state, and its methods don't depend on each other.
 */
package app.media;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobWorkItem;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.hardware.camera2.params.OutputConfiguration;
import android.os.IBinder;
import android.util.Size;

import androidx.core.app.JobIntentService;

public final class ApiCompat {
    /**
     * Index 1 is the second component of the color's model, which is green for RGB color spaces.
     */
    public static float getGreen(Color color) {
        return color.getComponent(1);
    }

    /**
     * Returns null when no channel with this id exists.
     */
    public static NotificationChannel getAvailabilityChannel(NotificationManager notificationManager) {
        return notificationManager.getNotificationChannel("com.google.android.gms.availability");
    }

    public static OutputConfiguration createOutputConfiguration(Size size, Class klass) {
        return new OutputConfiguration(size, klass);
    }

    public static IBinder getBinder(JobIntentService.JobServiceEngineImpl engine) {
        return engine.getBinder();
    }

    public static void enqueueWork(JobScheduler jobScheduler, JobInfo jobInfo, JobWorkItem jobWorkItem) {
        jobScheduler.enqueue(jobInfo, jobWorkItem);
    }

    public static void setColorMode(Configuration configuration, int colorMode) {
        configuration.colorMode = colorMode;
    }

    public static void clipOutPath(Canvas canvas, Path path) {
        canvas.clipOutPath(path);
    }
}
