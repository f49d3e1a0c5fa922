// AdMob stand-in (play-services-ads is not served): the SDK's AdSizeParcel (its name before
// obfuscation) that an ad request carries, holding the sizes the slot accepts.
package com.google.android.gms.ads.internal.client;

import android.content.Context;

import com.google.android.gms.ads.AdSize;

public final class AdSizeParcel {
    public final AdSize[] sizes;

    public AdSizeParcel(Context context, AdSize[] sizes) {
        this.sizes = sizes;
    }
}
