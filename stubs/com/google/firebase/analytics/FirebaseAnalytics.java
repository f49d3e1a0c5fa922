// Stand-in for Firebase Analytics' FirebaseAnalytics (not served here): a component of the default app; its
// dispatcher a logs the events.
package com.google.firebase.analytics;

import analytics.AnalyticsDispatcher;

public final class FirebaseAnalytics {
    public final AnalyticsDispatcher a = new AnalyticsDispatcher();
}
