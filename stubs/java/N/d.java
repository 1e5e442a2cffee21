// Stand-in for the data-transport Priority (obfuscated N.d; not served on Maven Central).
package N;

public enum d {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
