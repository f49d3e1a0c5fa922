// AdMob stand-in (play-services-ads is not served): the SDK's NativeAdOptionsParcel (its name before
// obfuscation), the native ad options AdLoader.Builder is given; it holds the options in the order passed.
package com.google.android.gms.ads.internal.formats;

public final class NativeAdOptionsParcel {
    public final Object[] options;

    public NativeAdOptionsParcel(int version, boolean returnUrlsForImageAssets, int imageOrientation,
                                 boolean requestMultipleImages, int adChoicesPlacement, Object videoOptions,
                                 boolean customMuteThisAd, int mediaAspectRatio, int swipeGestureDirection,
                                 boolean enableSwipeGesture) {
        this.options = new Object[]{version, returnUrlsForImageAssets, imageOrientation, requestMultipleImages,
                adChoicesPlacement, videoOptions, customMuteThisAd, mediaAspectRatio, swipeGestureDirection,
                enableSwipeGesture};
    }
}
