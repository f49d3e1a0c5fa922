// Stand-in for Firebase Analytics' Kotlin entry Firebase.analytics (not served here): the default app's
// FirebaseAnalytics.
package tracking;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class FirebaseAnalyticsProvider {
    public static FirebaseAnalytics getAnalytics() {
        return n8.e_2.c().b(FirebaseAnalytics.class);
    }
}
