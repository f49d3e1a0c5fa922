// Stand-in for Firebase's platforminfo LibraryVersion (not served here): a library's name and version.
package app.libversion;

public abstract class LibraryVersion {
    public abstract String getLibraryName();

    public abstract String getVersion();
}
