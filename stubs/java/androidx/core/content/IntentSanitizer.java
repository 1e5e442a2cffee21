// Stand-in for androidx.core.content.IntentSanitizer (androidx core; not served here): two static
// helpers reached only from the androidx/ lambda files, kept plain.
package androidx.core.content;

public final class IntentSanitizer {
    private IntentSanitizer() {
    }

    public static void a(String value) {
    }

    public static void b(String value) {
    }
}
