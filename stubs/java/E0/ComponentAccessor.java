// Stand-in for the Firebase-components accessor type (E0; not served on Maven Central).
package E0;

public interface ComponentAccessor {
}
