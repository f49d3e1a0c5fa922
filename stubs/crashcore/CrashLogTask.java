// Stand-in for Firebase Crashlytics' log-writing task (not served here): adds one stamped line to the log.
package crashcore;

import com.google.firebase.crashlytics.internal.common.b_2;

public final class CrashLogTask implements Runnable {
    private final b_2 controller;
    private final long timestamp;
    private final String message;

    public CrashLogTask(b_2 controller, long timestamp, String message) {
        this.controller = controller;
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        controller.log.add(timestamp + " " + message);
    }
}
