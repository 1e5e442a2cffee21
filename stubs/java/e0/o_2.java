// Stand-in for the Play services TaskApiCall and its builder (obfuscated e0.o_2; not served on Maven
// Central): a = required features, b = auto-resolve missing features, d = method key.
package e0;

public final class o_2 {
    public final Object[] features;
    public final int methodKey;

    public o_2(Object[] features, int methodKey) {
        this.features = features;
        this.methodKey = methodKey;
    }

    public static final class a_2<T> {
        public Object[] a;
        public boolean b;
        public int d;

        public final o_2 a() {
            return new o_2(a, d);
        }
    }
}
