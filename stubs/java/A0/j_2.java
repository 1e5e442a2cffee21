// Stand-in for the Play services task library's TaskExecutors (obfuscated A0.j_2; not served on Maven
// Central): a = the main-thread executor (posts to the main looper).
package A0;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public final class j_2 {
    public static final Executor a = command -> new Handler(Looper.getMainLooper()).post(command);
}
