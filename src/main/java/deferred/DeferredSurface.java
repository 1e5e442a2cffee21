package deferred;

/** A surface provided later, which the future resolvers in androidx.camera.core.impl.utils.futures hand to Futures. */
public interface DeferredSurface {
}
