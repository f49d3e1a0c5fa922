// AdMob stand-in (play-services-ads is not served): the SDK's IAdLoaderBuilder, the loader-builder binder
// behind AdLoader.Builder; setNativeAdOptions (a descriptive name, the SDK's is obfuscated) hands it the
// native ad options.
package com.google.android.gms.ads.internal.client;

import android.os.RemoteException;

import com.google.android.gms.ads.internal.formats.NativeAdOptionsParcel;

public class IAdLoaderBuilder {
    NativeAdOptionsParcel nativeAdOptions;

    public void setNativeAdOptions(NativeAdOptionsParcel nativeAdOptions) throws RemoteException {
        this.nativeAdOptions = nativeAdOptions;
    }
}
