// Stand-in for AdMob's provider null check (not served) under the app's R8 name: c returns its
// argument, or throws when a provider gave null.
package com.google.android.gms.internal.ads;

public final class i_2 {
    public static Object c(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
