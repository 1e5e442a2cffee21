/*
 * Consumer whose kind, set once at construction, decides where each accepted value goes. Kinds 0
 * and 1 forward QuirkSettings to the quirk listeners in two packages, and any other kind hands a
 * String to IntentSanitizer.b.
 */
package androidx.camera.core.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

public final class QuirkConsumer implements Consumer {
    public final int kind;

    public QuirkConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object input) {
        switch (kind) {
            case 0:
                DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) input);
                return;
            case 1:
                androidx.camera.video.internal.compat.quirk.DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) input);
                return;
            default:
                // The input is cast to String here, so passing QuirkSettings with this kind throws
                // ClassCastException.
                IntentSanitizer.b((String) input);
                return;
        }
    }
}
