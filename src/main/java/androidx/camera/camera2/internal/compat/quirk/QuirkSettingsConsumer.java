/*
 * Lets one Consumer class stand in for several unrelated listeners. The kind chosen at
 * construction decides, on each accept, which static handler receives the argument and which type
 * it is cast to.
 */
package androidx.camera.camera2.internal.compat.quirk;

import androidx.camera.core.impl.QuirkSettings;
import androidx.core.content.IntentSanitizer;
import androidx.core.util.Consumer;

/**
 * Consumer that hands its argument to one of several static handlers, selected by kind.
 */
public final class QuirkSettingsConsumer implements Consumer {
    public final int kind;

    public QuirkSettingsConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public final void accept(Object object) {
        // Kinds 0 and 2 both expect QuirkSettings but reach DeviceQuirks classes in different
        // packages. Kind 1 expects a String.
        switch (this.kind) {
            case 0: {
                DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) object);
                break;
            }
            case 1: {
                IntentSanitizer.a((String) object);
                break;
            }
            default: {
                androidx.camera.view.internal.compat.quirk.DeviceQuirks.onQuirkSettingsChanged((QuirkSettings) object);
                break;
            }
        }
    }
}
