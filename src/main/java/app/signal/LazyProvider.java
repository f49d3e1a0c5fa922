/*
 * Extends ValueProvider without adding members, giving its get contract a second type name.
 */
package app.signal;

public interface LazyProvider extends ValueProvider {
}
