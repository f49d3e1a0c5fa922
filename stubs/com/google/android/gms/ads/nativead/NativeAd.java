// AdMob stand-in (play-services-ads is not served): com.google.android.gms.ads.nativead.NativeAd, a
// loaded native ad's assets.
package com.google.android.gms.ads.nativead;

public abstract class NativeAd {
    public abstract String getHeadline();

    public abstract String getBody();

    public abstract void destroy();

    public interface OnNativeAdLoadedListener {
        void onNativeAdLoaded(NativeAd nativeAd);
    }
}
