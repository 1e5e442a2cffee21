// Stand-in for the Play services task library's OnSuccessListener (obfuscated A0.f; not served on Maven Central).
package A0;

public interface f {
    void onSuccess(Object result);
}
