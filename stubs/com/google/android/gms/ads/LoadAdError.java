// AdMob stand-in (play-services-ads is not served): com.google.android.gms.ads.LoadAdError. The
// stand-in ad service fills no request, so every load ends with noFill() (code
// AdRequest.ERROR_CODE_NO_FILL, "No fill.").
package com.google.android.gms.ads;

public class LoadAdError extends AdError {
    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    /** The answer of the stand-in ad service to every load. */
    public static LoadAdError noFill() {
        return new LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads");
    }
}
