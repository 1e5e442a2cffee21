// Stand-in for androidx.lifecycle.LifecycleOwner (not served on Maven Central): something with a Lifecycle.
package androidx.lifecycle;

public interface LifecycleOwner {
    Lifecycle getLifecycle();
}
