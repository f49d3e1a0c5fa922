package app.libversion;

import android.content.Context;

import v8.e_2;
import v8.u_2;

public final class ContextLibraryVersionFactory implements e_2 {
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor versionExtractor;

    public ContextLibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object i(u_2 container) {
        // The version is extracted from the container's Context each time this factory runs. A
        // null result makes LibraryVersionValue throw.
        return new LibraryVersionValue(this.libraryName, this.versionExtractor.extractVersion(container.a(Context.class)));
    }
}
