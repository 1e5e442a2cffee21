// Stand-in for androidx.lifecycle.LifecycleEventObserver (not served on Maven Central): told of each lifecycle event.
package androidx.lifecycle;

public interface LifecycleEventObserver extends LifecycleObserver {
    void onStateChanged(LifecycleOwner source, Lifecycle.Event event);
}
