// Stand-in for the obfuscated Glide type s.l_2 (a Glide request option; its static c is the value the app
// passes to A.a_2.s): a plain value here.
package s;

public class l_2 {
    public static final l_2 c = new l_2();
}
