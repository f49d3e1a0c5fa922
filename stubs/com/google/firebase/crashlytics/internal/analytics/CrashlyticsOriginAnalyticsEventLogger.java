// Stand-in for Firebase Crashlytics' CrashlyticsOriginAnalyticsEventLogger (not served here): logEvent logs an
// event (the app-exception event "_ae") to Firebase Analytics, with Crashlytics as its origin.
package com.google.firebase.crashlytics.internal.analytics;

import android.os.Bundle;

import analytics.AnalyticsEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.analytics.ktx.AnalyticsKt;
import com.google.firebase.ktx.Firebase;

public final class CrashlyticsOriginAnalyticsEventLogger {
    public void logEvent(String name, Bundle params) {
        FirebaseAnalytics analytics = AnalyticsKt.getAnalytics(Firebase.INSTANCE);
        analytics.dispatcher.execute(new AnalyticsEventTask(analytics.dispatcher, "clx", name, params, false));
    }
}
