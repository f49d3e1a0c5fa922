// Stand-in for Firebase's Component (firebase-components, not served here): what a registrar offers, under
// the field names the app uses: a name, b provided interfaces, c dependencies, d instantiation, e type
// (0 a value, 1 a set member), f factory, g published events.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    public final String a;
    public final Set<Class<? super T>> b;
    public final Set<Dependency> c;
    public final int d;
    public final int e;
    public final ComponentFactory<T> f;
    public final Set<Class<?>> g;

    public Component(String a, Set<Class<? super T>> b, Set<Dependency> c, int d, int e, ComponentFactory<T> f, Set<Class<?>> g) {
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        private final Set<Class<? super T>> provided = new HashSet<>();
        private final Set<Dependency> dependencies = new HashSet<>();
        public int e;
        public ComponentFactory<T> f;

        Builder(Class<T> anInterface) {
            provided.add(anInterface);
        }

        public Builder<T> add(Dependency dependency) {
            dependencies.add(dependency);
            return this;
        }

        public Component<T> build() {
            return new Component<>(null, provided, dependencies, 0, e, f, Collections.emptySet());
        }
    }
}
