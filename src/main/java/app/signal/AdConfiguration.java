/*
 * Empty interface: it declares no methods, so implementing it adds only a type.
 */
package app.signal;

public interface AdConfiguration {
}
