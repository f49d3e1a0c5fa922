/*
 * Forwards to Tink's internal Curve25519Access. bannedPublicKeys refers to the same array object,
 * and conditionalSwap passes its three arguments straight through.
 */
package app.signal;

import com.google.crypto.tink.internal.Curve25519Access;

/**
 * Curve25519 parts of Tink: the public keys X25519 refuses and the constant-time swap.
 */
public final class CurveUtil {
    public static final byte[][] bannedPublicKeys = Curve25519Access.BANNED_PUBLIC_KEYS;

    public static void conditionalSwap(long[] a, long[] b, int swap) {
        Curve25519Access.swapConditional(a, b, swap);
    }
}
