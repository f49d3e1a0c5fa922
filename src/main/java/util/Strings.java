/*
 * Concatenates with +, so a null on either side prints as "null".
 */
package util;

public final class Strings {
    public static String concat(String text, Object value) {
        return text + value;
    }
}
