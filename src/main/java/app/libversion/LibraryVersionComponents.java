package app.libversion;

import android.content.Context;

import v8.l_2;

public final class LibraryVersionComponents {

    public interface VersionExtractor<T> {
        String extractVersion(Context context);
    }

    /**
     * The component always supplies this fixed value and declares no dependencies.
     */
    public static v8.b_2<?> createComponent(String libraryName, String version) {
        LibraryVersionValue value = new LibraryVersionValue(libraryName, version);
        v8.b_2.a_2 builder = v8.b_2.a(LibraryVersion.class);
        builder.e = 1;
        builder.f = new v8.a_2(value);
        return builder.b();
    }

    public static v8.b_2<?> createContextComponent(String libraryName, VersionExtractor<Context> versionExtractor) {
        v8.b_2.a_2 builder = v8.b_2.a(LibraryVersion.class);
        builder.e = 1;
        // Declares the Context dependency that ContextLibraryVersionFactory later fetches from the
        // container.
        builder.a(l_2.a(Context.class));
        builder.f = new ContextLibraryVersionFactory(libraryName, versionExtractor);
        return builder.b();
    }
}
