// Stand-in for play-services-measurement's event dispatcher (not served here): runs the event tasks, keeps the
// events logged and hands each to the listeners.
package analytics;

import android.os.Bundle;
import android.util.Log;
import android.util.Pair;

import app.analytics.AnalyticsEventListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class AnalyticsDispatcher {
    public final List<Pair<String, Bundle>> events = new CopyOnWriteArrayList<>();
    public final List<AnalyticsEventListener> listeners = new CopyOnWriteArrayList<>();

    public void execute(Runnable task) {
        task.run();
    }

    void logEvent(String origin, String name, Bundle params) {
        events.add(Pair.create(name, params));
        Log.v("FA", "Logging event (" + (origin == null ? "app" : origin) + "): " + name + ", " + params);
        for (AnalyticsEventListener listener : listeners) {
            listener.onEvent(params, name);
        }
    }
}
