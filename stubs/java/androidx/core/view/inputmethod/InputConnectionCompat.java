// Stand-in for androidx.core.view.inputmethod.InputConnectionCompat (androidx core; not served here): the
// OnCommitContentListener interface and a static helper reached only from the androidx/ lambda files (plain).
package androidx.core.view.inputmethod;

import android.os.Bundle;
import android.view.View;

public final class InputConnectionCompat {
    private InputConnectionCompat() {
    }

    public interface OnCommitContentListener {
        boolean onCommitContent(InputContentInfoCompat inputContentInfo, int flags, Bundle opts);
    }

    public static boolean a(View view, InputContentInfoCompat inputContentInfo, int flags, Bundle opts) {
        return false;
    }
}
