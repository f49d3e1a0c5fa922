/*
 * Adds no fields or methods of its own; its only constructor forwards all seven dependencies
 * unchanged, in the same order, to SignalCollectorBase.
 */
package app.signal;

import android.content.Context;

import adsignals.AdInfo;

import java.util.concurrent.Executor;

public final class AdSignalCollector extends SignalCollectorBase {
    public AdSignalCollector(Context context, Executor executor, ComponentHolder componentHolder, AdConfiguration configuration, SignalHandler handler, RequestTracker tracker, AdInfo adInfo) {
        super(context, executor, componentHolder, configuration, handler, tracker, adInfo);
    }
}
