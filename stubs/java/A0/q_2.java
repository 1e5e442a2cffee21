// Stand-in for the Play services task library's success-listener entry (obfuscated A0.q_2; not served on
// Maven Central): runs the listener with the result on its executor, unless cancelled first (v_2).
package A0;

import java.util.concurrent.Executor;

public final class q_2 implements ListenerQueue.Entry {
    private final Executor executor;
    private f listener;

    public q_2(Executor executor, f listener) {
        this.executor = executor;
        this.listener = listener;
    }

    public final synchronized void cancel() {
        listener = null;
    }

    private synchronized f listener() {
        return listener;
    }

    @Override
    public final void onComplete(w_2<?> task) {
        if (!task.isSuccessful()) return;
        Object result = task.getResultNow();
        executor.execute(() -> {
            f current = listener();
            if (current != null) current.onSuccess(result);
        });
    }
}
