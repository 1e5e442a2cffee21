package app.concurrent;

/** A surface future handed to DeferrableSurfaces (TaskRunnable kind 5). */
public interface SurfaceFuture {
}
