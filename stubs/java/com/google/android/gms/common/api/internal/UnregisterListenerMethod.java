// Stand-in for com.google.android.gms.common.api.internal.UnregisterListenerMethod (Play services, not served
// on Maven Central): made from the builder and the key of the listener to remove, neither kept (the app never
// removes it).
package com.google.android.gms.common.api.internal;

public final class UnregisterListenerMethod {
    public UnregisterListenerMethod(RegistrationMethods.Builder builder, ListenerHolder.ListenerKey key) {
    }
}
