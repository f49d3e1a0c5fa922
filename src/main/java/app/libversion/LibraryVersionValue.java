/*
 * Immutable LibraryVersion that holds a non-null library name and version. The constructor throws
 * NullPointerException for a null argument, and it checks libraryName before version.
 */
package app.libversion;

import com.google.firebase.platforminfo.LibraryVersion;

import javax.annotation.Nonnull;

public final class LibraryVersionValue extends LibraryVersion {

    public final String libraryName;

    public final String version;

    public LibraryVersionValue(String libraryName, String version) {
        if (libraryName != null) {
            this.libraryName = libraryName;
            if (version != null) {
                this.version = version;
                return;
            }
            throw new NullPointerException("Null version");
        }
        throw new NullPointerException("Null libraryName");
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any LibraryVersion can compare equal, not only this class; name and version are compared
        // through the getters.
        if (!(obj instanceof LibraryVersion)) {
            return false;
        }
        LibraryVersion libraryVersion = (LibraryVersion) obj;
        if (!this.libraryName.equals(libraryVersion.getLibraryName()) || !this.version.equals(libraryVersion.getVersion())) {
            return false;
        }
        return true;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersion
    @Nonnull
    public final String getLibraryName() {
        return this.libraryName;
    }

    @Override // com.google.firebase.platforminfo.LibraryVersion
    @Nonnull
    public final String getVersion() {
        return this.version;
    }

    @Override
    public final int hashCode() {
        // The name hash is mixed with the constant multiplier and then XORed with the version
        // hash; both inputs are also the only fields equals compares, so equal values hash alike.
        return ((this.libraryName.hashCode() ^ 1000003) * 1000003) ^ this.version.hashCode();
    }

    @Override
    public final String toString() {
        // For example, name "a" and version "1" give LibraryVersion{libraryName=a, version=1}.
        StringBuilder builder = new StringBuilder("LibraryVersion{libraryName=");
        builder.append(this.libraryName);
        builder.append(", version=");
        return builder.append(this.version).append("}").toString();
    }
}
