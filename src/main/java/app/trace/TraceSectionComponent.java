/*
 * Component factory that wraps another Firebase component's factory so that each instance it
 * creates is built inside an Android trace section named after that component. This makes the
 * creation time visible in system traces.
 */
package app.trace;

import android.os.Trace;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class TraceSectionComponent implements ComponentFactory {
    public final Component component;
    public final String sectionName;

    @Override
    public final Object create(ComponentContainer componentContainer) {
        try {
            // The section is opened before delegating, and closing it in finally pairs every begin
            // with an end even if the wrapped factory throws.
            Trace.beginSection(this.sectionName);
            return this.component.getFactory().create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    public TraceSectionComponent(String sectionName, Component component) {
        this.sectionName = sectionName;
        this.component = component;
    }
}
