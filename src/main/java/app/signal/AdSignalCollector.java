package app.signal;

import android.content.Context;

import com.google.android.gms.internal.ads.zzbzg;

import java.util.concurrent.Executor;

/**
 * Passes all arguments unchanged to the base class and adds no behaviour of its own.
 */
public final class AdSignalCollector extends SignalCollectorBase {
    public AdSignalCollector(Context context, Executor executor, ComponentHolder componentHolder, AdConfiguration configuration, SignalHandler handler, RequestTracker tracker, zzbzg adInfo) {
        super(context, executor, componentHolder, configuration, handler, tracker, adInfo);
    }
}
