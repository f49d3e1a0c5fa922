/*
 * Declares no methods; it marks implementers with a type only.
 */
package app.signal;

public interface SignalStore {
}
