// Stand-in for Firebase Crashlytics' FirebaseCrashlytics (not served here): the default app's component, which
// keeps the non-fatals it records; its controller keeps the log written before them.
package crashlytics;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashlyticsComponent {
    public final crashcore.CrashlyticsController controller = new crashcore.CrashlyticsController();
    public final List<Throwable> recorded = new CopyOnWriteArrayList<>();

    public void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "Non-fatal recorded", throwable);
    }
}
