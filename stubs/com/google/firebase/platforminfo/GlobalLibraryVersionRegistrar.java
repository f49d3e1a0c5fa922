// Stand-in for Firebase's GlobalLibraryVersionRegistrar (not served here): the process-wide registry; instance
// is the one the app creates on first use.
package com.google.firebase.platforminfo;

public final class GlobalLibraryVersionRegistrar {
    public static volatile GlobalLibraryVersionRegistrar instance;
}
