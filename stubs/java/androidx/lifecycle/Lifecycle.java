// Stand-in for androidx.lifecycle.Lifecycle (not served on Maven Central): the states and events of an
// owner (an activity), with observers that LifecycleRegistry tells of each event.
package androidx.lifecycle;

public abstract class Lifecycle {

    public enum State {
        /**
         * Lacks the library's isAtLeast helper, so compare states with compareTo.
         */
        DESTROYED, INITIALIZED, CREATED, STARTED, RESUMED
    }

    public enum Event {
        /**
         * No ON_ANY constant here, unlike the library's Event.
         */
        ON_CREATE, ON_START, ON_RESUME, ON_PAUSE, ON_STOP, ON_DESTROY;

        /** The state the owner is in right after this event. */
        public State getTargetState() {
            switch (this) {
                case ON_CREATE:
                case ON_STOP:
                    return State.CREATED;
                case ON_START:
                case ON_PAUSE:
                    return State.STARTED;
                case ON_RESUME:
                    return State.RESUMED;
                default: // ON_DESTROY
                    return State.DESTROYED;
            }
        }
    }

    public abstract void addObserver(LifecycleObserver observer);

    public abstract void removeObserver(LifecycleObserver observer);

    public abstract State getCurrentState();
}
