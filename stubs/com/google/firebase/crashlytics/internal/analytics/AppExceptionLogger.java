// Stand-in for Firebase Crashlytics' AnalyticsEventLogger (not served here), narrowed to the one event the app
// logs: onException logs the app-exception event of a crash.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

public interface AppExceptionLogger {
    void onException(Bundle bundle);
}
