// Stand-in for the Play services location API constants holder (obfuscated x0.c_2; not served on Maven
// Central): a = the location service's constant, read by LocationUpdates and otherwise unused.
package x0;

public final class c_2 {
    public static final int a = 0;
}
