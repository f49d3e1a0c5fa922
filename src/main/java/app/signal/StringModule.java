/*
 * Single-method interface that supplies a String on each call.
 */
package app.signal;

public interface StringModule {
    String provideString();
}
