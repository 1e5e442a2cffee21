// Stand-in for the Play services task library's Task (obfuscated A0.h_2; not served on Maven Central):
// the result of an asynchronous call. w_2 is the one implementation.
package A0;

public abstract class h_2<T> {
    /** The result; a failed task throws its own exception (d0.b and the like) unwrapped. */
    public abstract T b();

    /** Runs the listener on the main thread once the task is complete, whatever the outcome. */
    public abstract h_2<T> addOnCompleteListener(d<T> listener);
}
