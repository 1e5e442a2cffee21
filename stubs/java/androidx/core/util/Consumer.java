// Stand-in for androidx.core.util.Consumer (androidx core; not served here): a one-method callback.
package androidx.core.util;

public interface Consumer<T> {
    void accept(T t);
}
