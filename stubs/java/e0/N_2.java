// Stand-in for the Play services unregister-listener method (obfuscated e0.N_2; not served on Maven
// Central): made from the builder and the key of the listener to remove, neither kept (the app never removes it).
package e0;

public final class N_2 {
    public N_2(m_2 builder, i_2.a_2 key) {
    }
}
