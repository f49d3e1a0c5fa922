// Stand-in for Firebase Crashlytics' log-writing task (not served here): adds one stamped line to the log.
package com.google.firebase.crashlytics.internal.common;

public final class CrashLogTask implements Runnable {
    private final CrashlyticsController controller;
    private final long timestamp;
    private final String message;

    public CrashLogTask(CrashlyticsController controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.log.add(timestamp + " " + message);
    }
}
