/*
 * Runnable with two actions chosen by kind: 0 passes the target to Recorder$SetupVideoTask$1.a,
 * and any other value passes it to Recorder.k, so the target's type must match the kind.
 */
package androidx.camera.video;

public final class RecorderCleanupTask implements Runnable {
    public final int kind;
    public final Object target;

    public RecorderCleanupTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                Recorder$SetupVideoTask$1.a((Recorder$SetupVideoTask$1) target);
                return;
            default:
                Recorder.k((Recorder) target);
                return;
        }
    }
}
