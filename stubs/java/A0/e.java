// Stand-in for the Play services task library's OnFailureListener (obfuscated A0.e; not served on Maven Central).
package A0;

public interface e {
    void c(Exception exception);
}
