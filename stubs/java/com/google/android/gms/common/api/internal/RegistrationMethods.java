// Stand-in for com.google.android.gms.common.api.internal.RegistrationMethods (Play services, not served on
// Maven Central): the register/unregister pair; only the register side is kept (the app never unregisters).
package com.google.android.gms.common.api.internal;

import com.google.android.gms.internal.location.LocationCallbackBridge;
import com.google.android.gms.internal.location.RequestLocationUpdatesCall;
import com.google.android.gms.location.LocationCallback;

public final class RegistrationMethods {
    public final RegisterListenerMethod register;

    public RegistrationMethods(RegisterListenerMethod register, UnregisterListenerMethod unregister) {
        this.register = register;
    }

    /**
     * The builder of the pair: register = the register call, unregister = the unregister side, holder = the
     * listener holder, autoResolveMissingFeatures, methodKey.
     */
    public static final class Builder {
        public RequestLocationUpdatesCall register;
        public LocationCallbackBridge unregister;
        public ListenerHolder<LocationCallback> holder;
        public boolean autoResolveMissingFeatures;
        public int methodKey;
    }
}
