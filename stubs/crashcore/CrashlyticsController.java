// Stand-in for Firebase Crashlytics' CrashlyticsCore (not served here): its start time and the controller that
// writes the log.
package crashcore;

import com.google.firebase.crashlytics.internal.common.b_2;

public final class CrashlyticsController {
    public final long startTime = System.currentTimeMillis();
    public final b_2 delegate = new b_2();
}
