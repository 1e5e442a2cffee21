// Stand-in for com.google.android.gms.common.api.internal.RegisterListenerMethod (Play services, not served
// on Maven Central): runs the builder's register call.
package com.google.android.gms.common.api.internal;

public final class RegisterListenerMethod {
    public final RegistrationMethods.Builder builder;

    public RegisterListenerMethod(RegistrationMethods.Builder builder, ListenerHolder<?> holder, Object features,
            boolean autoResolveMissingFeatures, int methodKey) {
        this.builder = builder;
    }

    public final void registerListener() {
        builder.register.register();
    }
}
