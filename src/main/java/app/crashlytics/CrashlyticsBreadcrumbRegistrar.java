package app.crashlytics;

import android.util.Log;

public final class CrashlyticsBreadcrumbRegistrar implements BreadcrumbHandler {
    @Override
    public final void registerBreadcrumbHandler(BreadcrumbEvent breadcrumbEvent) {
        // Logs only at DEBUG level (3). No handler is ever registered here.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Could not register handler for breadcrumbs events.", null);
        }
    }
}
