// Stand-in for the Play services task library's listener queue (field b of A0.w_2; not served on Maven
// Central): holds the listeners of one task until it completes; each runs once.
package A0;

import java.util.ArrayList;
import java.util.List;

public final class ListenerQueue {
    public interface Entry {
        void onComplete(w_2<?> task);
    }

    private final List<Entry> entries = new ArrayList<>();

    public final void a(Entry entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    public final void flush(w_2<?> task) {
        List<Entry> due;
        synchronized (entries) {
            due = new ArrayList<>(entries);
            entries.clear();
        }
        for (Entry entry : due) entry.onComplete(task);
    }
}
