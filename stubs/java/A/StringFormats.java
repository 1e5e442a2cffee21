// Stand-in for the obfuscated library helper A.StringFormats: builds "prefix + number" messages
// (format(5, "Invalid rotation: ") is "Invalid rotation: 5").
package A;

public final class StringFormats {
    private StringFormats() {
    }

    public static String format(int value, String prefix) {
        return prefix + value;
    }
}
