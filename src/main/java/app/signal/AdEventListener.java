/*
 * Declares no methods; it acts only as a type that classes can implement.
 */
package app.signal;

public interface AdEventListener {
}
