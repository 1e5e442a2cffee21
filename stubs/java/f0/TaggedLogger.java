// Stand-in for the ML Kit / Play services tagged logger (f0.TaggedLogger; not served on Maven Central):
// a log tag and an optional prefix for its messages.
package f0;

public final class TaggedLogger {
    public final String tag;
    public final String messagePrefix;

    public TaggedLogger(String tag) {
        this.tag = tag;
        this.messagePrefix = null;
    }
}
