// Stand-in for Firebase Crashlytics' CrashlyticsBackgroundWorker (not served here): submit runs each task in turn.
package com.google.firebase.crashlytics.internal.common;

public final class CrashlyticsBackgroundWorker {
    public synchronized void submit(Runnable task) {
        // Runs on the calling thread, not Crashlytics' background executor.
        task.run();
    }
}
