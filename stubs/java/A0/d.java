// Stand-in for the Play services task library's OnCompleteListener (obfuscated A0.d; not served on Maven Central).
package A0;

public interface d<T> {
    void a(h_2<T> task);
}
