/*
 * No members are declared, so it works purely as a type.
 */
package app.signal;

public interface SignalSource {
}
