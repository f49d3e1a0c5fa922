// Stand-in for Firebase's GlobalLibraryVersionRegistrar (not served here): the process-wide registry.
package app.libversion;

public final class LibraryVersionRegistry {
    public static volatile LibraryVersionRegistry instance;
}
