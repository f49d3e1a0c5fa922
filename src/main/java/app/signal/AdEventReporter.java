/*
 * An interface without methods, so implementing it adds nothing beyond the type.
 */
package app.signal;

public interface AdEventReporter {
}
