// Stand-in for the Firebase-components ComponentFactory (E0; not served on Maven Central): builds a
// component from its container.
package E0;

public interface ComponentFactory {
    Object create(ComponentAccessor componentAccessor);
}
