/*
 * Single-method callback that takes one untyped item and returns nothing.
 */
package app.signal;

public interface ItemConsumer {
    void accept(Object item);
}
