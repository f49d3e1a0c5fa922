/*
 * Holds one shared Flag instance whose default value is Boolean.FALSE.
 */
package app.signal;

public final class Flags {
    public static final Flag reflectionFlag = new Flag(Boolean.FALSE);
}
