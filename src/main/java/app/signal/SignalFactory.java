/*
 * Builds a new ListenerBinding on each get, fetching its target from source each time. Kind 0
 * pairs an AdEventListener with the direct executor. Any other kind pairs an AdEventReporter with
 * the Play services main-thread executor.
 */
package app.signal;

public final class SignalFactory implements ValueProvider {
    public final int kind;
    public final Object value;
    public final LazyProvider source;

    public SignalFactory(Object value, LazyProvider source, int kind) {
        this.kind = kind;
        this.value = value;
        this.source = source;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return new ListenerBinding((AdEventListener) this.source.get(), adsignals.AdExecutors.DIRECT);
            default:
                return new ListenerBinding((AdEventReporter) this.source.get(), com.google.android.gms.tasks.TaskExecutors.MAIN_THREAD);
        }
    }
}
