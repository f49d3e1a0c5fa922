package app.trace;

import android.os.Trace;

import v8.Component;
import v8.ComponentContainer;
import v8.ComponentFactory;

/**
 * Wraps a component so that each object it creates is built inside a named trace section.
 */
public final class TraceSectionComponent implements ComponentFactory {
    public final Component component;
    public final String sectionName;

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            Trace.beginSection(this.sectionName);
            return this.component.f.create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    public TraceSectionComponent(String sectionName, Component component) {
        this.sectionName = sectionName;
        this.component = component;
    }
}
