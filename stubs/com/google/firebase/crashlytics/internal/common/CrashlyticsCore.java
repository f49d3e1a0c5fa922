// Stand-in for Firebase Crashlytics' CrashlyticsCore (not served here): its start time and the controller that
// writes the log.
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsCore {
    public final long startTime = System.currentTimeMillis();
    public final CrashlyticsController controller = new CrashlyticsController();
}
