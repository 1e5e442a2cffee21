/*
 * One mutable Context slot, null until someone assigns it.
 */
package app.context;

import android.content.Context;

/** Holds the Context that FaceDetectionHandler.get gives to the scheduler. */
public final class ContextHolder {
    public Context context;
}
