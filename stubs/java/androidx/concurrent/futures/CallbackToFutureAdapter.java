// Stand-in for androidx.concurrent.futures.CallbackToFutureAdapter (androidx concurrent-futures; not served here):
// only the nested Resolver and Completer types that the project's resolvers name.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {
    private CallbackToFutureAdapter() {
    }

    /** Hands a completer to the code that will finish the future. */
    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer);
    }

    /** The side of a future that code completes; no member is called by the project. */
    public static final class Completer<T> {
        /**
         * Has no set, setException or setCancelled here, unlike the library's Completer.
         */
        private Completer() {
        }
    }
}
