// Stand-in for the Play services RegistrationMethods builder (obfuscated e0.m_2; not served on Maven
// Central): a = the register call, b = the unregister side, c = the listener holder, d = auto-resolve
// missing features, e = method key.
package e0;

public final class m_2 {
    public R.k_2 a;
    public s0.c_2 b;
    public i_2<x0.b> c;
    public boolean d;
    public int e;
}
