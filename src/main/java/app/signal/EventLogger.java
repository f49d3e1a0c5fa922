/*
 * No methods are declared; implementers gain only this type.
 */
package app.signal;

public interface EventLogger {
}
