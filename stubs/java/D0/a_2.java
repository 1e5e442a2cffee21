// Stand-in for D0.a_2, the obfuscated listenable-future interface of the shrunk build (Guava's ListenableFuture
// role): a Future whose completion can be watched with addListener. ProcessCameraProvider.getInstance returns it.
package D0;

import java.util.concurrent.Executor;
import java.util.concurrent.Future;

public interface a_2<T> extends Future<T> {
    /** Runs the listener on the executor once the future is done (at once if it already is). */
    void addListener(Runnable listener, Executor executor);
}
