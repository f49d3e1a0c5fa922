/*
 * Static wrappers over Tink's Curve25519 field routines on long[10] elements. A 19-limb product
 * needs reduceSize, then reduceCoefficients, before it is used again as a ten-limb element. For
 * example, limb 3 starts at bit ceil(76.5) = 77 = 9 * 8 + 5, so at byte 9 with shift 5. Even limbs
 * use the 26-bit mask at index 0 and odd limbs the 25-bit mask at index 1.
 */
package crypto;

import com.google.crypto.tink.internal.Curve25519Access;
import com.google.crypto.tink.internal.Field25519;

/**
 * GF(2^255 - 19) in ten limbs of alternately 26 and 25 bits, done by Tink's Field25519. Limb i
 * starts at bit ceil(25.5 * i): byte LIMB_OFFSETS[i], shift LIMB_SHIFTS[i].
 */
public final class FieldMath {
    public static final int[] LIMB_OFFSETS = {0, 3, 6, 9, 12, 16, 19, 22, 25, 28};
    public static final int[] LIMB_SHIFTS = {0, 2, 3, 5, 6, 0, 1, 3, 4, 6};
    public static final int[] LIMB_MASKS = {0x3ffffff, 0x1ffffff};

    public static void add(long[] out, long[] a, long[] b) { Curve25519Access.sum(out, a, b); }

    /** out = a - b. */
    public static void subtract(long[] out, long[] a, long[] b) { Curve25519Access.sub(out, a, b); }

    /** Unreduced 19-limb product. */
    public static void product(long[] out, long[] a, long[] b) { Curve25519Access.product(out, a, b); }

    public static void multiply(long[] out, long[] a, long[] b) { Curve25519Access.mult(out, a, b); }

    public static void square(long[] out, long[] in) { Curve25519Access.square(out, in); }

    public static void reduceSize(long[] in) { Curve25519Access.reduceSizeByModularReduction(in); }

    public static void reduceCoefficients(long[] in) { Curve25519Access.reduceCoefficients(in); }

    public static byte[] toBytes(long[] in) { return Field25519.contract(in); }
}
