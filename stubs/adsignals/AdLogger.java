// GMS ads stand-in (play-services-ads is not served): the SDK's log (warnings, debug lines, and errors
// with their cause).
package adsignals;

import android.util.Log;

public final class AdLogger {
    private static final String TAG = "Ads";

    public static void warn(String message, Throwable error) {
        Log.w(TAG, message, error);
    }

    public static void debug(String message) {
        Log.d(TAG, message);
    }

    public static void error(String message, Throwable t) {
        Log.e(TAG, message, t);
    }
}
