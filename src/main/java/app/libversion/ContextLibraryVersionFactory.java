/*
 * Builds a library-version entry lazily for the component system: the stored extractor reads a
 * version from the container's Context, and that version is paired with the library name fixed at
 * construction.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

public final class ContextLibraryVersionFactory implements ComponentFactory {
    public final String libraryName;
    public final LibraryVersionComponents.VersionExtractor versionExtractor;

    public ContextLibraryVersionFactory(String libraryName, LibraryVersionComponents.VersionExtractor versionExtractor) {
        this.libraryName = libraryName;
        this.versionExtractor = versionExtractor;
    }

    @Override
    public final Object create(ComponentContainer container) {
        // If the extractor returns null, the LibraryVersionValue constructor throws when the
        // component is resolved.
        return new LibraryVersionValue(this.libraryName, this.versionExtractor.extractVersion(container.get(Context.class)));
    }
}
