/*
 * Gives every graph entry one untyped accessor; callers cast the Object that provide returns.
 */
package playcore;

/**
 * Supplies one value of Play Core's object graph.
 */
public interface Provider {
    Object provide();
}
