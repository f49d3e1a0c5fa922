/*
 * Callback that receives each analytics event's name together with its parameter bundle.
 */
package app.analytics;

import android.os.Bundle;

public interface AnalyticsEventListener {
    void onEvent(Bundle bundle, String name);
}
