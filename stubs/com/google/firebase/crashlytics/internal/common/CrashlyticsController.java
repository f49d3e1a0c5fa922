// Stand-in for Firebase Crashlytics' CrashlyticsController (not served here): the log it keeps and its
// backgroundWorker, which runs each task in turn.
package com.google.firebase.crashlytics.internal.common;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class CrashlyticsController {
    public final List<String> log = new CopyOnWriteArrayList<>();
    public final CrashlyticsBackgroundWorker backgroundWorker = new CrashlyticsBackgroundWorker();
}
