// Stand-in for the Play services GoogleApi holder of client settings (obfuscated d0.c_2; not served on
// Maven Central); a_2.b = the default settings.
package d0;

public final class c_2 {
    public static final class a_2 {
        public static final a_2 b = new a_2();
    }
}
