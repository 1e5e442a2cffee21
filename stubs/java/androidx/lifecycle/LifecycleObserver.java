// Stand-in for androidx.lifecycle.LifecycleObserver (not served on Maven Central): marker for lifecycle observers.
package androidx.lifecycle;

public interface LifecycleObserver {
}
