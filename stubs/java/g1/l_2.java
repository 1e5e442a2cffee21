// Stand-in for the obfuscated library type g1.l_2 (a one-argument function type of a library): only a type
// here, cast to and handed to ActivityResultCallerKt by the app's lambda files.
package g1;

public interface l_2 {
}
