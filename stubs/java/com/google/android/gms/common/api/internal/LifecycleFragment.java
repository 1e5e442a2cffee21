// Stand-in for com.google.android.gms.common.api.internal.LifecycleFragment (Play services, not served on
// Maven Central): what LifecycleCallback.getFragment(Activity) returns; LifecycleFragmentImpl is the one
// implementation.
package com.google.android.gms.common.api.internal;

public interface LifecycleFragment {
    /** The callback kept under the tag, if it is of the class; else null. */
    <T extends LifecycleCallback> T getCallbackOrNull(String tag, Class<T> callbackType);

    void addCallback(String tag, LifecycleCallback callback);
}
