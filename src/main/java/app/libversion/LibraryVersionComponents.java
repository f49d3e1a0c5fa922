/*
 * Builds Firebase components that each add one LibraryVersion to the container's version set,
 * which the publisher factory later reads. One form fixes the version up front; the other reads it
 * from the Context when the component is resolved.
 */
package app.libversion;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;
import com.google.firebase.platforminfo.LibraryVersion;

public final class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }

    public static Component<?> createComponent(String libraryName, String version) {
        // The value is built here, so a null name or version throws while the component is being
        // created, before any container exists.
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.intoSet();
        builder.factory(container -> value);
        return builder.build();
    }

    public static Component<?> createContextComponent(String libraryName, VersionExtractor<Context> versionExtractor) {
        Component.Builder builder = Component.builder(LibraryVersion.class);
        builder.intoSet();
        // Declaring Context as required lets ContextLibraryVersionFactory fetch it from the
        // container.
        builder.add(Dependency.required(Context.class));
        builder.factory(new ContextLibraryVersionFactory(libraryName, versionExtractor));
        return builder.build();
    }
}
