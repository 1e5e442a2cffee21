/*
 * Detects Bitmap frames (format -1) arriving quickly and logs an efficiency warning. The
 * timestamps of the latest five such frames are kept in a list. If those five span under five
 * seconds, a warning is written, unless one was already written in the last five seconds.
 */
package app.vision;

import android.os.SystemClock;
import android.util.Log;

import com.google.mlkit.vision.common.InputImage;
import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.common.internal.GmsLogger;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

public final class FrameFormatChecker {

    public final LinkedList<Long> frameTimestamps = new LinkedList<>();
    public long lastWarningTime = -1;

    // Warns when five Bitmap frames arrive within five seconds, at most once every five seconds
    public final void recordFrame(InputImage inputImage) {
        // Other formats return before anything is recorded, so only Bitmap frames fill the window.
        if (inputImage.getFormat() != -1) return;

        // Uses an uptime clock, so wall-clock changes do not affect the intervals.
        long now = SystemClock.elapsedRealtime();
        frameTimestamps.add(now);
        if (frameTimestamps.size() > 5) {
            frameTimestamps.removeFirst();
        }

        if (frameTimestamps.size() == 5) {
            Long first = frameTimestamps.peekFirst();
            Preconditions.checkNotNull(first);
            // Frames at 0, 1000, 2000, 3000 and 4000 ms span 4000 ms, so the warning fires at
            // 4000.
            if (now - first < 5000) {
                // -1 means no warning has been written yet.
                if (lastWarningTime == -1 || now - lastWarningTime >= TimeUnit.SECONDS.toMillis(5)) {
                    lastWarningTime = now;
                    String msg = "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.";
                    // Nothing is logged unless the tag is loggable at WARN.
                    if (Log.isLoggable(LOGGER.tag, Log.WARN)) {
                        if (LOGGER.messagePrefix != null) {
                            msg = LOGGER.messagePrefix.concat(msg);
                        }
                        Log.w("StreamingFormatChecker", msg);
                    }
                }
            }
        }
    }

    public static final GmsLogger LOGGER = new GmsLogger("StreamingFormatChecker");
}
