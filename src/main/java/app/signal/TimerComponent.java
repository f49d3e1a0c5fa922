/*
 * Empty interface with no methods, so it adds only a type.
 */
package app.signal;

public interface TimerComponent {
}
