/*
 * Single-method interface with no arguments, called to report disposal.
 */
package app.signal;

public interface Notifier {
    void notifyDisposed();
}
