// Stand-in for OneSignal's OneSignal entry class (not served here), with the R8 member names the app uses:
// g and f are the logcat and on-screen log levels, y(context) starts it with the app's context and O(appId)
// sets the OneSignal app id.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL g = LOG_LEVEL.NONE;
    public static LOG_LEVEL f = LOG_LEVEL.NONE;
    public static Context appContext;
    public static String appId;

    public static void y(Context context) {
        appContext = context.getApplicationContext();
        log("initWithContext: " + appContext.getPackageName());
    }

    public static void O(String id) {
        appId = id;
        log("setAppId: " + id);
    }

    private static void log(String message) {
        if (g == LOG_LEVEL.VERBOSE) {
            Log.v("OneSignal", message);
        }
    }
}
