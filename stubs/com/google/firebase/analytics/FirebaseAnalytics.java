// Stand-in for Firebase Analytics' FirebaseAnalytics (not served here): a component of the default app; its
// dispatcher logs the events.
package com.google.firebase.analytics;

import analytics.AnalyticsDispatcher;

public final class FirebaseAnalytics {
    public final AnalyticsDispatcher dispatcher = new AnalyticsDispatcher();
}
