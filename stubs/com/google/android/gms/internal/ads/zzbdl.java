// AdMob stand-in (play-services-ads is not served): the SDK's native ad options parcel (R8 name
// zzbdl) that AdLoader.Builder is given; it holds the options in the order passed.
package com.google.android.gms.internal.ads;

public final class zzbdl {
    public final Object[] options;

    public zzbdl(int version, boolean returnUrlsForImageAssets, int imageOrientation, boolean requestMultipleImages,
                 int adChoicesPlacement, Object videoOptions, boolean customMuteThisAd, int mediaAspectRatio,
                 int swipeGestureDirection, boolean enableSwipeGesture) {
        this.options = new Object[]{version, returnUrlsForImageAssets, imageOrientation, requestMultipleImages,
                adChoicesPlacement, videoOptions, customMuteThisAd, mediaAspectRatio, swipeGestureDirection,
                enableSwipeGesture};
    }
}
