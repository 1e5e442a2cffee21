// Stand-in for androidx.core.content.ContextCompat (androidx core; not served here): the two helpers the app
// calls, handed on to the framework's own Context methods.
package androidx.core.content;

import android.content.Context;

import java.util.concurrent.Executor;

public final class ContextCompat {
    private ContextCompat() {
    }

    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }

    public static Executor getMainExecutor(Context context) {
        // The framework call needs API 28; the library falls back to a main-looper Handler below
        // it.
        return context.getMainExecutor();
    }
}
