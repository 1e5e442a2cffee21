// Stand-in for the Play services lifecycle-fragment type (obfuscated e0.h_2; not served on Maven Central):
// what LifecycleCallback.b(Activity) returns; c0_2 is the one implementation.
package e0;

public interface h_2 {
}
