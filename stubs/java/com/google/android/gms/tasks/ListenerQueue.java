// Stand-in for the Play services tasks library's internal listener queue (TaskImpl.listeners; not served
// on Maven Central): holds the listeners of one task until it completes; each runs once.
package com.google.android.gms.tasks;

import java.util.ArrayList;
import java.util.List;

public final class ListenerQueue {
    public interface Entry {
        void onComplete(TaskImpl<?> task);
    }

    private final List<Entry> entries = new ArrayList<>();

    public final void add(Entry entry) {
        synchronized (entries) {
            entries.add(entry);
        }
    }

    public final void flush(TaskImpl<?> task) {
        List<Entry> due;
        synchronized (entries) {
            due = new ArrayList<>(entries);
            entries.clear();
        }
        for (Entry entry : due) entry.onComplete(task);
    }
}
