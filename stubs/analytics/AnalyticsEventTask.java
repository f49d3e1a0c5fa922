// Stand-in for play-services-measurement's log-event task (not served here): logs one event on its dispatcher.
package analytics;

import android.os.Bundle;

public final class AnalyticsEventTask implements Runnable {
    private final AnalyticsDispatcher dispatcher;
    private final String origin;
    private final String name;
    private final Bundle params;

    public AnalyticsEventTask(AnalyticsDispatcher dispatcher, String origin, String name, Bundle params, boolean fromApp) {
        this.dispatcher = dispatcher;
        this.origin = origin;
        this.name = name;
        this.params = params;
    }

    @Override
    public void run() {
        dispatcher.logEvent(origin, name, params);
    }
}
