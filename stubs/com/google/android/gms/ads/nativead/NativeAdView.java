// AdMob stand-in (play-services-ads is not served): com.google.android.gms.ads.nativead.NativeAdView,
// the view that shows a native ad and knows which child shows which asset.
package com.google.android.gms.ads.nativead;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class NativeAdView extends FrameLayout {
    private View headlineView;
    private View bodyView;
    private NativeAd nativeAd;

    public NativeAdView(Context context) {
        super(context);
    }

    public void setHeadlineView(View view) {
        this.headlineView = view;
    }

    public void setBodyView(View view) {
        this.bodyView = view;
    }

    public void setNativeAd(NativeAd nativeAd) {
        // Only stores the ad; AdMob also registers it for clicks and impressions.
        this.nativeAd = nativeAd;
    }
}
