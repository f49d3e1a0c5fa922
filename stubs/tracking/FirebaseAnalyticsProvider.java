// Stand-in for Firebase Analytics' Kotlin entry Firebase.analytics (not served here): the default app's
// FirebaseAnalytics.
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsProvider {
    public static FirebaseAnalytics getAnalytics() {
        return com.google.firebase.FirebaseApp.getInstance().get(FirebaseAnalytics.class);
    }
}
