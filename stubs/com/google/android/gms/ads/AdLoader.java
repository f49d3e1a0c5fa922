// AdMob stand-in (play-services-ads is not served): com.google.android.gms.ads.AdLoader, the native ad
// loader. The stand-in ad service fills nothing: each load reports no fill to the ad listener,
// later on the main looper, as the SDK answers.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.internal.client.IAdLoaderBuilder;
import com.google.android.gms.ads.nativead.NativeAd;

public class AdLoader {
    private final AdListener adListener;

    AdLoader(Builder builder) {
        this.adListener = builder.adListener;
    }

    public void loadAd(AdRequest adRequest) {
        if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailedToLoad(LoadAdError.noFill()));
        }
    }

    public static class Builder {
        /** The loader-builder binder the native options go to. */
        public final IAdLoaderBuilder adLoaderBuilder = new IAdLoaderBuilder();
        final String adUnitId;
        /**
         * This is stored but never called here; the SDK calls it with each loaded native ad.
         */
        NativeAd.OnNativeAdLoadedListener nativeAdListener;
        AdListener adListener;

        public Builder(Context context, String adUnitId) {
            this.adUnitId = adUnitId;
        }

        public Builder forNativeAd(NativeAd.OnNativeAdLoadedListener listener) {
            this.nativeAdListener = listener;
            return this;
        }

        public Builder withAdListener(AdListener listener) {
            this.adListener = listener;
            return this;
        }

        public AdLoader build() {
            return new AdLoader(this);
        }
    }
}
