// Stand-in for the Play services Api descriptor (obfuscated d0.a_2; not served on Maven Central);
// c_2.a = the "no options" value.
package d0;

public final class a_2 {
    public static final class c_2 {
        public static final c_2 a = new c_2();
    }
}
