// Stand-in for the Play services Preconditions (obfuscated f0.p_2; not served on Maven Central): argument
// checks that throw on a false condition, a null or an empty string.
package f0;

public final class p_2 {
    public static void a(String message, boolean condition) {
        if (!condition) throw new IllegalArgumentException(message);
    }

    public static String d(String value, String message) {
        if (value == null || value.isEmpty()) throw new IllegalArgumentException(message);
        return value;
    }

    public static <T> T e(T value) {
        if (value == null) throw new NullPointerException("null reference");
        return value;
    }

    public static <T> T f(T value, String message) {
        if (value == null) throw new NullPointerException(message);
        return value;
    }
}
