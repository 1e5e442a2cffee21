// Stand-in for com.google.firebase.components.ComponentContainer (Firebase components; not served on Maven
// Central): the set of components registered for a type.
package com.google.firebase.components;

import java.util.Set;

/**
 * Firebase's container also offers get and getProvider.
 */
public interface ComponentContainer {
    <T> Set<T> setOf(Class<T> type);
}
