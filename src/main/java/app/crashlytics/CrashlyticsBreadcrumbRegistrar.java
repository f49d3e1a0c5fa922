/*
 * Supplies Crashlytics with a breadcrumb source whose registration call drops the handler it is
 * given and at most writes one debug log line under the FirebaseCrashlytics tag, so no breadcrumb
 * events flow through it.
 */
package app.crashlytics;

import android.util.Log;

import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler;
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbSource {
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbHandler breadcrumbHandler) {
        // Logs only at DEBUG level. No handler is ever registered here.
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
