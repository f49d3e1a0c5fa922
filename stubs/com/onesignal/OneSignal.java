// Stand-in for OneSignal's OneSignal entry class (not served here), with the library's names:
// logCatLevel and visualLogLevel are the logcat and on-screen log levels (the fields setLogLevel sets),
// initWithContext(context) starts it with the app's context and setAppId(appId) sets the OneSignal app id.
package com.onesignal;

import android.content.Context;
import android.util.Log;

public final class OneSignal {
    public enum LOG_LEVEL { NONE, VERBOSE }

    public static LOG_LEVEL logCatLevel = LOG_LEVEL.NONE;
    /**
     * Never read here; the SDK shows matching log messages in an on-screen alert.
     */
    public static LOG_LEVEL visualLogLevel = LOG_LEVEL.NONE;
    public static Context appContext;
    public static String appId;

    public static void initWithContext(Context context) {
        appContext = context.getApplicationContext();
        log("initWithContext: " + appContext.getPackageName());
    }

    public static void setAppId(String id) {
        appId = id;
        log("setAppId: " + id);
    }

    private static void log(String message) {
        if (logCatLevel == LOG_LEVEL.VERBOSE) {
            Log.v("OneSignal", message);
        }
    }
}
