package app.signal;

/**
 * Collects the collaborators of a SignalRequestContext.
 */
public final class SignalRequestBuilder {
    public SignalSource signalSource;
    public com.google.android.gms.internal.ads.e0_2 signalEncoder;
    public TimerComponent timer;
    public Notifier notifier;
    public SignalCallback listener;
    public EventLogger logger;
    public SignalStore store;
    public Scheduler scheduler;
}
