/*
 * Sends every message to Logcat at error level under the tag Ads.
 */
package app.signal;

import android.util.Log;

public final class AdLog {
    public static void log(String message) {
        Log.e("Ads", message);
    }
}
