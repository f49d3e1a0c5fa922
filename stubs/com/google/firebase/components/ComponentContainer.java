// Stand-in for Firebase's ComponentContainer (firebase-components, not served here): hands a factory the value
// of a type, or every member of a set type.
package com.google.firebase.components;

import java.util.Set;

public interface ComponentContainer {
    <T> T get(Class<T> anInterface);

    <T> Set<T> setOf(Class<T> anInterface);
}
