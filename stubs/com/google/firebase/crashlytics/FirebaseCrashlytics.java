// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (not served here): the default app's component, which
// keeps the non-fatals it records; its core keeps the log written before them.
package com.google.firebase.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.common.CrashlyticsCore;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class FirebaseCrashlytics {
    public final CrashlyticsCore core = new CrashlyticsCore();
    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    public void recordException(Throwable throwable) {
        // Keeps a null throwable too; Crashlytics ignores null with a warning.
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "Non-fatal recorded", throwable);
    }
}
