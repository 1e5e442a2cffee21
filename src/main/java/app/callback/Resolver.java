package app.callback;

public interface Resolver {
  <T> T resolve(ValueSupplier<T> supplier);

  /**
   * Passing the supplier uncalled lets the implementation choose when supply() runs.
   */
  interface ValueSupplier<T> {
    T supply();
  }
}
