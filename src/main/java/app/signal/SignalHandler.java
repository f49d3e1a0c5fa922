/*
 * An empty interface: implementers gain the type and nothing else.
 */
package app.signal;

public interface SignalHandler {
}
