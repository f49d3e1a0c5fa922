// Stand-in for Firebase Crashlytics' Logger (not served here): getLogger() is the shared logger; v writes verbose
// and w warnings to logcat under the Crashlytics tag.
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class Logger {
    private static final Logger DEFAULT_LOGGER = new Logger("FirebaseCrashlytics");

    private final String tag;

    public Logger(String tag) {
        this.tag = tag;
    }

    public static Logger getLogger() {
        return DEFAULT_LOGGER;
    }

    public void v(String text) {
        // Always writes; Crashlytics' logger writes verbose only when that level is loggable.
        Log.v(tag, text);
    }

    public void w(String text, Throwable throwable) {
        Log.w(tag, text, throwable);
    }
}
