// Stand-in for Firebase's Dependency (firebase-components, not served here): a type a component needs.
package com.google.firebase.components;

public final class Dependency {
    public final Class<?> anInterface;

    private Dependency(Class<?> anInterface) {
        this.anInterface = anInterface;
    }

    public static Dependency required(Class<?> anInterface) {
        return new Dependency(anInterface);
    }
}
