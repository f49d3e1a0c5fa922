// Stand-in for Firebase's DefaultUserAgentPublisher (not served here): the library versions the app
// registered, with the process-wide registry.
package com.google.firebase.platforminfo;

import java.util.Set;

public final class DefaultUserAgentPublisher {
    public final Set<LibraryVersion> versions;
    public final GlobalLibraryVersionRegistrar registry;

    public DefaultUserAgentPublisher(Set<LibraryVersion> versions, GlobalLibraryVersionRegistrar registry) {
        this.versions = versions;
        this.registry = registry;
    }
}
