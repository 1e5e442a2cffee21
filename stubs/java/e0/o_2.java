// Stand-in for the Play services TaskApiCall and its builder (obfuscated e0.o_2; not served on Maven
// Central): the builder's a = required features, b = auto-resolve missing features, d = method key; the
// built call keeps none of them (the client's one read needs no options).
package e0;

public final class o_2 {
    public static final class a_2<T> {
        public Object[] a;
        public boolean b;
        public int d;

        public final o_2 a() {
            return new o_2();
        }
    }
}
