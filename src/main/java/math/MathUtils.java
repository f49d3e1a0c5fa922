/*
 * A static float helper: lerp(10, 2, 0.5, 2) gives (10 - 2) * 0.5 + 2 = 6, so start only sets the
 * span and base sets the offset.
 */
package math;

public final class MathUtils {
    /**
     * The point the fraction lies along from start to end, offset by base: (end - start) * fraction + base.
     */
    public static float lerp(float end, float start, float fraction, float base) {
        return (end - start) * fraction + base;
    }
}
