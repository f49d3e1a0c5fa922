/*
 * Holds one codec name in a final field set at construction.
 */
package app.signal;

/**
 * A media codec as the codec list reports it.
 */
public final class CodecInfo {
    public final String name;

    public CodecInfo(String name) {
        this.name = name;
    }
}
