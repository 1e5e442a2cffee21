// Stand-in for the Play services register-listener method (obfuscated e0.M_2; not served on Maven Central):
// runs the builder's register call.
package e0;

public final class M_2 {
    public final m_2 builder;

    public M_2(m_2 builder, i_2<?> holder, Object features, boolean autoResolve, int methodKey) {
        this.builder = builder;
    }

    public final void register() {
        builder.a.a();
    }
}
