// Stand-in for AdMob's client logger (com.google.android.gms.ads, not served), under the app's R8 name:
// h writes an ads error with its cause to logcat.
package app.signal;

import android.util.Log;

public final class d10 {
    public static void h(String message, Throwable t) {
        Log.e("Ads", message, t);
    }
}
