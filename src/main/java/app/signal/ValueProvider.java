/*
 * Single-method supplier whose get returns an untyped value on each call.
 */
package app.signal;

public interface ValueProvider {
    Object get();
}
