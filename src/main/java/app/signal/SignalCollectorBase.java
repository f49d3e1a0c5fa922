/*
 * Abstract base whose constructor stores seven collaborators in public final fields. Subclasses
 * and other code read them directly, and none can be replaced after construction. Arguments are
 * stored as given without null checks, so a missing one shows up only when a subclass uses it.
 */
package app.signal;

import android.content.Context;

import adsignals.AdInfo;

import java.util.concurrent.Executor;

/**
 * Holds what a signal collector works with.
 */
public abstract class SignalCollectorBase {
    public final Context context;
    public final Executor executor;
    public final ComponentHolder componentHolder;
    public final AdConfiguration configuration;
    public final SignalHandler handler;
    public final RequestTracker tracker;
    public final AdInfo adInfo;

    public SignalCollectorBase(Context context, Executor executor, ComponentHolder componentHolder, AdConfiguration configuration, SignalHandler handler, RequestTracker tracker, AdInfo adInfo) {
        this.context = context;
        this.executor = executor;
        this.componentHolder = componentHolder;
        this.configuration = configuration;
        this.handler = handler;
        this.tracker = tracker;
        this.adInfo = adInfo;
    }
}
