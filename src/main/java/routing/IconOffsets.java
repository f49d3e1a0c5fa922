/*
 * Both head icons use one offset: 0 on the first axis, -7 on the second.
 */
package routing;

/**
 * Offsets of the arrow head icons, so the head sits on the end of the shaft.
 */
final class IconOffsets {
    static final Float[] HEAD = {0f, -7f};
    static final Float[] HEAD_CASING = {0f, -7f};
}
