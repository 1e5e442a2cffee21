// Stand-in for the Play services ListenerHolder (obfuscated e0.i_2; not served on Maven Central): binds a
// listener to the looper its calls run on; c is its key, null once released.
package e0;

import android.os.Looper;

public final class i_2<L> {
    public final Looper looper;
    public final L listener;
    public volatile a_2 c;

    public i_2(Looper looper, L listener, String listenerType) {
        this.looper = looper;
        this.listener = listener;
        this.c = new a_2();
    }

    /** The key of a held listener. */
    public static final class a_2 {
    }
}
