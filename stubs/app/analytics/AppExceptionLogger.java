// Stand-in for Firebase Crashlytics' analytics event logger interface (not served): logs the app-exception
// event of a crash.
package app.analytics;

import android.os.Bundle;

public interface AppExceptionLogger {
    void onException(Bundle bundle);
}
