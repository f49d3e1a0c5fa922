/*
 * Callback whose single method receives another SignalCallback as its argument.
 */
package app.signal;

public interface SignalCallback {
    void notifyChanged(SignalCallback signalCallback);
}
