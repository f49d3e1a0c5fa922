/*
 * Single-method interface that is given a SignalRequestContext to unregister.
 */
package app.signal;

public interface Scheduler {
    void unregister(SignalRequestContext context);
}
