// Stand-in for the Play services register/unregister pair (obfuscated e0.K_2; not served on Maven Central):
// only the register side is kept (the app never unregisters).
package e0;

public final class K_2 {
    public final M_2 register;

    public K_2(M_2 register, N_2 unregister) {
        this.register = register;
    }
}
