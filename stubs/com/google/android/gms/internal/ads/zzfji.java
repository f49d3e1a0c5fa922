// AdMob stand-in (play-services-ads is not served): the result of an ad-signal fetch (R8 name
// zzfji); u is its status code.
package com.google.android.gms.internal.ads;

public final class zzfji {
    public final int u;

    public zzfji(Object signals, int version, int u) {
        this.u = u;
    }
}
