// Stand-in for com.google.firebase.components.ComponentFactory (Firebase components; not served on Maven
// Central): builds a component from its container.
package com.google.firebase.components;

public interface ComponentFactory<T> {
    T create(ComponentContainer container);
}
