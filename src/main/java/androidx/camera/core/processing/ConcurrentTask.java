/*
 * Runnable holding a processor and two arguments whose meaning depends on kind. For kinds 0 and 1
 * the arguments are two Runnables handed to a surface processor's static helper. For any other
 * kind they are a callback and the Executor to run it on, given to a BufferedAudioStream.
 */
package androidx.camera.core.processing;

import androidx.camera.core.processing.concurrent.DualSurfaceProcessor;
import androidx.camera.video.internal.audio.AudioStream;
import androidx.camera.video.internal.audio.BufferedAudioStream;

import java.util.concurrent.Executor;

public final class ConcurrentTask implements Runnable {
    public final int kind;
    public final Object processor;
    public final Object first;
    public final Object second;

    /**
     * Kind comes last here, and first and second are cast to Runnable, or to callback and
     * Executor, only inside run.
     */
    public ConcurrentTask(Object processor, Object first, Object second, int kind) {
        this.kind = kind;
        this.processor = processor;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                DefaultSurfaceProcessor.m((DefaultSurfaceProcessor) processor, (Runnable) first,
                        (Runnable) second);
                return;
            }

            case 1: {
                DualSurfaceProcessor.a((DualSurfaceProcessor) processor, (Runnable) first,
                        (Runnable) second);
                return;
            }

            // Every kind other than 0 and 1 lands here, so first must be an AudioStreamCallback
            // and second an Executor, not the reverse.
            default: {
                BufferedAudioStream.setInnerStreamCallback((BufferedAudioStream) processor,
                        (AudioStream.AudioStreamCallback) first, (Executor) second);
                return;
            }
        }
    }
}
