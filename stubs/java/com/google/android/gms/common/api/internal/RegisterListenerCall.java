// Stand-in for the Play services internal listener-registration call (not served on Maven Central):
// registers, then completes the task (with the failure, if registration throws).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class RegisterListenerCall {
    public final RegistrationMethods methods;
    public final TaskCompletionSource source;

    public RegisterListenerCall(RegistrationMethods methods, TaskCompletionSource source) {
        this.methods = methods;
        this.source = source;
    }

    public final void run() {
        try {
            methods.register.registerListener();
        } catch (RuntimeException e) {
            source.setException(e);
            return;
        }
        source.setResult(null);
    }
}
