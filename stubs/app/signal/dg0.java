// Stand-in for the Firebase Crashlytics logger (not served), under the app's R8 name: y is the shared
// logger, l writes verbose and m warnings to logcat under the Crashlytics tag.
package app.signal;

import android.util.Log;

public final class dg0 {
    public static final dg0 y = new dg0("FirebaseCrashlytics");

    public final String tag;

    public dg0(String tag) {
        this.tag = tag;
    }

    public void l(String message) {
        Log.v(tag, message);
    }

    public void m(String message, Throwable t) {
        Log.w(tag, message, t);
    }
}
