// Stand-in for Firebase's Component (firebase-components, not served here): what a registrar offers: its name,
// provided interfaces, dependencies, instantiation, type (0 a value, 1 a set member), factory and published
// events. The constructor takes them in that order; the Builder's intoSet() makes a set member.
package com.google.firebase.components;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class Component<T> {
    private final String name;
    private final Set<Class<? super T>> providedInterfaces;
    private final Set<Dependency> dependencies;
    public final int instantiation;
    public final int type;
    private final ComponentFactory<T> factory;
    private final Set<Class<?>> publishedEvents;

    public Component(String name, Set<Class<? super T>> providedInterfaces, Set<Dependency> dependencies, int instantiation, int type, ComponentFactory<T> factory, Set<Class<?>> publishedEvents) {
        this.name = name;
        this.providedInterfaces = providedInterfaces;
        this.dependencies = dependencies;
        this.instantiation = instantiation;
        this.type = type;
        this.factory = factory;
        this.publishedEvents = publishedEvents;
    }

    public String getName() {
        return name;
    }

    public Set<Class<? super T>> getProvidedInterfaces() {
        return providedInterfaces;
    }

    public Set<Dependency> getDependencies() {
        return dependencies;
    }

    public ComponentFactory<T> getFactory() {
        return factory;
    }

    public Set<Class<?>> getPublishedEvents() {
        return publishedEvents;
    }

    public static <T> Builder<T> builder(Class<T> anInterface) {
        return new Builder<>(anInterface);
    }

    public static final class Builder<T> {
        private final Set<Class<? super T>> provided = new HashSet<>();
        private final Set<Dependency> dependencies = new HashSet<>();
        private int type;
        private ComponentFactory<T> factory;

        Builder(Class<T> anInterface) {
            provided.add(anInterface);
        }

        public Builder<T> add(Dependency dependency) {
            // Takes any dependency; Firebase rejects one on a type the component itself provides.
            dependencies.add(dependency);
            return this;
        }

        public Builder<T> factory(ComponentFactory<T> value) {
            factory = value;
            return this;
        }

        public Builder<T> intoSet() {
            type = 1;
            return this;
        }

        public Component<T> build() {
            // Builds even when no factory was set; Firebase's build throws then.
            return new Component<>(null, provided, dependencies, 0, type, factory, Collections.emptySet());
        }
    }
}
