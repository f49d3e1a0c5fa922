// Stand-in for Firebase Crashlytics' CrashlyticsController (not served here; obfuscated name): the log it
// keeps and its background worker d, which runs each task in turn.
package com.google.firebase.crashlytics.internal.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class b_2 {
    public final List<String> log = new CopyOnWriteArrayList<>();
    public final Worker d = new Worker();

    public static final class Worker {
        public synchronized void a(Runnable task) {
            task.run();
        }
    }
}
