/*
 * Posts a take-picture manager step as a Runnable. Kind 0 passes the manager to the static
 * TakePictureManager.a, and any other kind calls issueNextRequest on it.
 */
package androidx.camera.core.imagecapture;

/**
 * Runs a take-picture manager task; any kind other than 0 issues the next request.
 */
public final class TakePictureManagerTask implements Runnable {
    public final int kind;
    public final TakePictureManager manager;

    public TakePictureManagerTask(TakePictureManager manager, int kind) {
        this.kind = kind;
        this.manager = manager;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                TakePictureManager.a(this.manager);
                break;
            }
            default: {
                this.manager.issueNextRequest();
                break;
            }
        }
    }
}
