/*
 * The constructor takes a kind and keeps nothing.
 */
package util;

/** A scheduler picked by kind (FaceResultHandler.get asks for kind 14). */
public final class TaskScheduler {
    public TaskScheduler(int kind) {
    }
}
