// Stand-in for the Play services task library's TaskCompletionSource (obfuscated A0.i_2; not served on
// Maven Central): the producer side of a task.
package A0;

public final class i_2<T> {
    public final w_2<T> a = new w_2<>();

    public final void setResult(T value) {
        a.setResult(value);
    }

    public final void setException(Exception failure) {
        a.setException(failure);
    }
}
