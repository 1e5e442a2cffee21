package scheduling;

/** A component handle given to TransportComponent. */
public interface ComponentHandle {
}
