package app.libversion;

import java.util.Set;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class LibraryVersionComponentFactory implements ComponentFactory {
    @Override
    public final Object create(ComponentContainer container) {
        Set set = container.setOf(LibraryVersion.class);
        LibraryVersionRegistry instance = LibraryVersionRegistry.instance;
        // Lazily creates the shared registry. It is read again under the class lock so that only
        // one caller constructs it.
        if (instance == null) {
            synchronized (LibraryVersionRegistry.class) {
                instance = LibraryVersionRegistry.instance;
                if (instance == null) {
                    instance = new LibraryVersionRegistry();
                    LibraryVersionRegistry.instance = instance;
                }
            }
        }
        return new LibraryVersionCollector(set, instance);
    }
}
