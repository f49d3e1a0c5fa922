/*
 * Plain holder of eight mutable public fields, each null until assigned. Nothing here checks that
 * every field gets set.
 */
package app.signal;

/**
 * Collects the collaborators of a SignalRequestContext.
 */
public final class SignalRequestBuilder {
    public SignalSource signalSource;
    public adsignals.SignalEncoder signalEncoder;
    public TimerComponent timer;
    public Notifier notifier;
    public SignalCallback listener;
    public EventLogger logger;
    public SignalStore store;
    public Scheduler scheduler;
}
