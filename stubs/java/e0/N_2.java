// Stand-in for the Play services unregister-listener method (obfuscated e0.N_2; not served on Maven
// Central): the builder and the key of the listener to remove (the app never removes it).
package e0;

public final class N_2 {
    public final m_2 builder;
    public final i_2.a_2 key;

    public N_2(m_2 builder, i_2.a_2 key) {
        this.builder = builder;
        this.key = key;
    }
}
