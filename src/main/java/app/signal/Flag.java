/*
 * Holds a default value of any type, fixed once at construction.
 */
package app.signal;

public final class Flag {
    public final Object defaultValue;

    public Flag(Object defaultValue) {
        this.defaultValue = defaultValue;
    }
}
