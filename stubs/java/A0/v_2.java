// Stand-in for the Play services task library's TaskOnStopCallback (obfuscated A0.v_2; not served on
// Maven Central): kept by the activity's lifecycle holder under "TaskOnStopCallback"; when the activity
// stops, the success listeners it holds are cancelled.
package A0;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public final class v_2 implements e0.c0_2.StopCallback {
    /** WeakReferences to q_2 entries. */
    public final List<WeakReference<?>> b = new ArrayList<>();

    public v_2(e0.h_2 fragment) {
        ((e0.c0_2) fragment).a("TaskOnStopCallback", this);
    }

    @Override
    public final void onStop() {
        synchronized (b) {
            for (WeakReference<?> ref : b) {
                Object entry = ref.get();
                if (entry instanceof q_2) ((q_2) entry).cancel();
            }
            b.clear();
        }
    }
}
