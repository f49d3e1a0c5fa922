/*
 * Bundles eight collaborators copied from a SignalRequestBuilder when constructed. Because the
 * fields are final, later changes to the builder do not reach an existing context.
 */
package app.signal;

public class SignalRequestContext {
    public final SignalSource signalSource;
    public final adsignals.SignalEncoder signalEncoder;
    public final TimerComponent timer;
    public final Notifier notifier;
    public final SignalCallback listener;
    public final EventLogger logger;
    public final SignalStore store;
    public final Scheduler scheduler;

    public SignalRequestContext(SignalRequestBuilder builder) {
        this.signalSource = builder.signalSource;
        this.signalEncoder = builder.signalEncoder;
        this.timer = builder.timer;
        this.notifier = builder.notifier;
        this.listener = builder.listener;
        this.logger = builder.logger;
        this.store = builder.store;
        this.scheduler = builder.scheduler;
    }

    /**
     * Tells the notifier first and only then unregisters from the scheduler, so an exception from
     * notifyDisposed leaves this context registered.
     */
    public void dispose() {
        this.notifier.notifyDisposed();
        this.scheduler.unregister(this);
    }
}
