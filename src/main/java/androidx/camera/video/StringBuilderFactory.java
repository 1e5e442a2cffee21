/*
 * Returns a fresh StringBuilder that already holds the given string. A null argument appends the
 * four characters null, as StringBuilder.append does.
 */
package androidx.camera.video;

public final class StringBuilderFactory {
    public static StringBuilder create(String string) {
        return new StringBuilder().append(string);
    }
}
