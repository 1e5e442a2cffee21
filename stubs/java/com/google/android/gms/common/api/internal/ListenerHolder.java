// Stand-in for com.google.android.gms.common.api.internal.ListenerHolder (Play services, not served on Maven
// Central): binds a listener to the looper its calls run on; getListenerKey() = its key, null once released.
package com.google.android.gms.common.api.internal;

import android.os.Looper;

public final class ListenerHolder<L> {
    public final Looper looper;
    public final L listener;
    private volatile ListenerKey listenerKey;

    public ListenerHolder(Looper looper, L listener, String listenerType) {
        this.looper = looper;
        this.listener = listener;
        this.listenerKey = new ListenerKey();
    }

    public ListenerKey getListenerKey() {
        return listenerKey;
    }

    /** The key of a held listener. */
    public static final class ListenerKey {
    }
}
