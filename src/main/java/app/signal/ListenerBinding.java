/*
 * Both fields are final and set once. The listener is typed Object, so any kind of listener can be
 * paired with the executor that delivers its events.
 */
package app.signal;

import java.util.concurrent.Executor;

/**
 * A listener and the executor its events are delivered on.
 */
public final class ListenerBinding {
    public final Object listener;
    public final Executor executor;

    public ListenerBinding(Object listener, Executor executor) {
        this.listener = listener;
        this.executor = executor;
    }
}
