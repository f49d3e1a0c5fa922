// Stand-in for Firebase's DefaultUserAgentPublisher (not served here): the library versions the app
// registered, with the process-wide registry.
package app.libversion;

import java.util.Set;

public final class LibraryVersionCollector {
    public final Set<LibraryVersion> versions;
    public final LibraryVersionRegistry registry;

    public LibraryVersionCollector(Set<LibraryVersion> versions, LibraryVersionRegistry registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
