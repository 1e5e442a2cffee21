// Stand-in for androidx.core.view.accessibility.AccessibilityViewCommand (androidx core; not served here):
// the command interface and its CommandArguments type.
package androidx.core.view.accessibility;

import android.view.View;

public interface AccessibilityViewCommand {
    boolean perform(View view, CommandArguments arguments);

    /**
     * Empty here; the library's CommandArguments carries the action's Bundle.
     */
    abstract class CommandArguments {
    }
}
