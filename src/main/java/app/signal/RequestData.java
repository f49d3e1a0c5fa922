/*
 * No methods are declared here; it serves as a type alone.
 */
package app.signal;

public interface RequestData {
}
