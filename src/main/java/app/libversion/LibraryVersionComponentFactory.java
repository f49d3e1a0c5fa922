package app.libversion;

import java.util.Set;

import v8.e_2;
import v8.u_2;

public final class LibraryVersionComponentFactory implements e_2 {
    @Override
    public final Object i(u_2 container) {
        Set set = container.h(LibraryVersion.class);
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
