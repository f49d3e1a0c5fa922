/*
 * Declared in Tink's internal package so it can reach the package-private Curve25519 and
 * Field25519 classes. Each method forwards its arguments unchanged to the same-named method there.
 * BANNED_PUBLIC_KEYS shares the same array reference, not a copy.
 */
package com.google.crypto.tink.internal;

/**
 * Opens Tink's package-private Curve25519 field arithmetic to crypto.FieldMath and app.signal.CurveUtil.
 */
public final class Curve25519Access {
    public static final byte[][] BANNED_PUBLIC_KEYS = Curve25519.BANNED_PUBLIC_KEYS;

    /**
     * swap is passed through as given. The two arrays are changed in place, since nothing is
     * returned.
     */
    public static void swapConditional(long[] a, long[] b, int swap) { Curve25519.swapConditional(a, b, swap); }

    public static void sum(long[] out, long[] a, long[] b) { Field25519.sum(out, a, b); }

    public static void sub(long[] out, long[] a, long[] b) { Field25519.sub(out, a, b); }

    public static void product(long[] out, long[] a, long[] b) { Field25519.product(out, a, b); }

    public static void mult(long[] out, long[] a, long[] b) { Field25519.mult(out, a, b); }

    public static void square(long[] out, long[] in) { Field25519.square(out, in); }

    public static void reduceSizeByModularReduction(long[] out) { Field25519.reduceSizeByModularReduction(out); }

    public static void reduceCoefficients(long[] out) { Field25519.reduceCoefficients(out); }
}
