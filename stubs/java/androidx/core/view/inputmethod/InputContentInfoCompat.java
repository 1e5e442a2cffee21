// Stand-in for androidx.core.view.inputmethod.InputContentInfoCompat (androidx core; not served here): type only.
package androidx.core.view.inputmethod;

public final class InputContentInfoCompat {
    /**
     * Cannot be built here, unlike the library's public constructor.
     */
    private InputContentInfoCompat() {
    }
}
