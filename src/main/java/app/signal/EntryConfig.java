/*
 * Declares nothing, so any class can implement it without adding code.
 */
package app.signal;

public interface EntryConfig {
}
