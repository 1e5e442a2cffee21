// Stand-in for androidx.core.app.JobIntentService (androidx core; not served here): only the nested
// JobServiceEngineImpl type and its getBinder(), which ApiCompat names; plain.
package androidx.core.app;

import android.os.IBinder;

public abstract class JobIntentService {
    public static final class JobServiceEngineImpl {
        public IBinder getBinder() {
            // Always null here; the library returns the engine's binder.
            return null;
        }
    }
}
