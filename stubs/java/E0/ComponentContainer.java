// Stand-in for the Firebase-components ComponentContainer (E0; not served on Maven Central): the set of
// components registered for a type.
package E0;

import java.util.Set;

public interface ComponentContainer extends ComponentAccessor {
    Set setOf(Class type);
}
