/*
 * Rewrites the component list of a Firebase registrar so that each named component is created
 * through a TraceSectionComponent. Each wrapped component therefore shows up as its own trace
 * section.
 */
package app.trace;

import com.google.firebase.components.ComponentRegistrar;

import java.util.ArrayList;
import java.util.List;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentRegistrarProcessor;

public final class TracingComponentRegistrar implements ComponentRegistrarProcessor {
    @Override
    public final List<Component<?>> processRegistrar(ComponentRegistrar componentRegistrar) {
        List<Component<?>> components = new ArrayList<>();
        for (Component component : componentRegistrar.getComponents()) {
            String name = component.getName();
            // Components without a name pass through unchanged, since there would be no section
            // name for the trace.
            if (name != null) {
                TraceSectionComponent proxiedComponent = new TraceSectionComponent(name, component);
                // The rebuilt component keeps the original name, interfaces, dependencies,
                // instantiation, type and published events. Only its factory is replaced by the
                // tracing proxy, which still calls the original factory.
                component = new Component<>(name, component.getProvidedInterfaces(), component.getDependencies(), component.instantiation, component.type, proxiedComponent, component.getPublishedEvents());
            }
            components.add(component);
        }
        return components;
    }
}
