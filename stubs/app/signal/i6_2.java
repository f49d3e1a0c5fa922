// Stand-in for Firebase Crashlytics' analytics event logger (not served), under the app's R8 name:
// j logs the app-exception event "_ae" to Firebase Analytics, with Crashlytics as its origin.
package app.signal;

import android.os.Bundle;

import analytics.AnalyticsEventTask;
import com.google.firebase.analytics.FirebaseAnalytics;

public final class i6_2 {
    public void j(Bundle bundle) {
        FirebaseAnalytics analytics = tracking.FirebaseAnalyticsProvider.getAnalytics();
        analytics.a.execute(new AnalyticsEventTask(analytics.a, "clx", "_ae", bundle, false));
    }
}
