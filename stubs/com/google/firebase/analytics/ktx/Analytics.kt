// Stand-in for Firebase Analytics' Kotlin entry Firebase.analytics (firebase-analytics-ktx, not served here;
// Java calls it as AnalyticsKt.getAnalytics(Firebase.INSTANCE)): the default app's FirebaseAnalytics.
package com.google.firebase.analytics.ktx

import com.google.firebase.FirebaseApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.ktx.Firebase

val Firebase.analytics: FirebaseAnalytics
    get() = FirebaseApp.getInstance().get(FirebaseAnalytics::class.java)
