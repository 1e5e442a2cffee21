package app.inject;

/** A provider: get() builds or returns the object it stands for. */
public interface EventSink {
    Object get();
}
