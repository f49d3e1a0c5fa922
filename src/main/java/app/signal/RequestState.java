/*
 * Has the single constant INITIAL, so every non-null value equals it.
 */
package app.signal;

public enum RequestState {
    INITIAL
}
