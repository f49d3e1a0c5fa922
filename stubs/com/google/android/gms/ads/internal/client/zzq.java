// AdMob stand-in (play-services-ads is not served): the SDK's ad size parcel (R8 name zzq) that an
// ad request carries, holding the sizes the slot accepts.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class zzq {
    public final AdSize[] sizes;

    public zzq(Context context, AdSize[] sizes) {
        this.sizes = sizes;
    }
}
