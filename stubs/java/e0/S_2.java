// Stand-in for the Play services listener-registration call (obfuscated e0.S_2; not served on Maven
// Central): registers, then completes the task (with the failure, if registration throws).
package e0;

public final class S_2 {
    public final K_2 methods;
    public final com.google.android.gms.tasks.TaskCompletionSource source;

    public S_2(K_2 methods, com.google.android.gms.tasks.TaskCompletionSource source) {
        this.methods = methods;
        this.source = source;
    }

    public final void run() {
        try {
            methods.register.register();
        } catch (RuntimeException e) {
            source.setException(e);
            return;
        }
        source.setResult(null);
    }
}
