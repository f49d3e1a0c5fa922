/*
 * Groups static helpers for two SQLite tables: offline_signal_contents holds serialized
 * OfflineSignal protos keyed by timestamp, and offline_signal_statistics holds named counters. It
 * also contains an X25519 key derivation built on FieldMath and CurveUtil, plus small concurrency
 * and code-mapping helpers. The statistic readers share queryStatisticCursor, which turns a small
 * integer code into a statistic_name lookup. Counters are only ever updated in place, so their
 * rows must first exist through insertStatistic. The three public instances are interchangeable,
 * and each implements score, accept and apply.
 */
package app.signal;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.google.crypto.tink.subtle.Hex;
import com.google.crypto.tink.subtle.Random;
import com.google.protobuf.InvalidProtocolBufferException;

import common.Releasable;
import crypto.FieldMath;

import java.security.InvalidKeyException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater;
import java.util.regex.Pattern;

public final class SignalDbUtil implements ExceptionMapper, ItemConsumer, CodecScorer {
    public static final SignalDbUtil EXCEPTION_MAPPER = new SignalDbUtil();
    public static final SignalDbUtil RELEASER = new SignalDbUtil();
    public static final SignalDbUtil CODEC_SCORER = new SignalDbUtil();

    /**
     * Returns the integer stored for a statistic code, using queryStatisticCursor's mapping, or 0
     * when no row matches. Code 2 short-circuits to 0 without a query, because that row's long
     * timestamp is read by getLastSuccessfulRequestTime instead.
     */
    public static int getStatisticValue(SQLiteDatabase database, int statistic) {
        if (statistic == 2) {
            return 0;
        }
        Cursor cursor = queryStatisticCursor(database, statistic);
        int value = 0;
        // Only the first matching row is read; an empty result leaves value at 0.
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            value = cursor.getInt(cursor.getColumnIndexOrThrow("value"));
        }
        cursor.close();
        return value;
    }

    /**
     * Blocks on future.get() until it completes, retrying after each InterruptedException and
     * remembering that one happened. The interrupt flag is restored before the result is returned
     * or any other failure, such as ExecutionException, is rethrown. Callers therefore still see
     * the interruption, without the wait being cut short.
     */
    public static Object getUninterruptibly(final Future future) throws ExecutionException {
        boolean interrupted = false;
        while (true) {
            try {
                Object result = future.get();
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                return result;
            } catch (InterruptedException e) {
                interrupted = true;
            } catch (Throwable t) {
                if (interrupted) {
                    Thread.currentThread().interrupt();
                }
                throw t;
            }
        }
    }

    /**
     * Derives the public key by multiplying the private scalar with the base point u = 9, encoded
     * little-endian as byte 0 set to 9 and the other 31 bytes zero. Any key length other than 32
     * throws InvalidKeyException.
     */
    public static byte[] computePublicKey(byte[] privateKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        byte[] basePoint = new byte[32];
        basePoint[0] = 9;
        return computeSharedSecret(privateKey, basePoint);
    }

    /**
     * Upserts one serialized signal keyed by its timestamp. The update replaces any row with that
     * timestamp, and a new row is inserted only when the update matched zero rows. Storing twice
     * under one timestamp therefore keeps one row holding the latest data.
     */
    public static void storeOfflineSignal(SQLiteDatabase database, long timestamp, byte[] data) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("timestamp", timestamp);
        contentValues.put("serialized_proto_data", data);
        if (database.update("offline_signal_contents", contentValues, "timestamp = ?", new String[]{String.valueOf(timestamp)}) == 0) {
            database.insert("offline_signal_contents", null, contentValues);
        }
    }

    /**
     * Bumps counters by outcome. A request that is not completed increments total_requests only. A
     * completed request increments completed_requests, and also failed_requests when succeeded is
     * false. For example, (false, true) raises completed_requests and failed_requests by one and
     * leaves total_requests alone.
     */
    public static void incrementStatistics(SQLiteDatabase database, boolean succeeded, boolean completed) {
        if (!completed) {
            database.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", "total_requests"));
            return;
        }
        database.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", "completed_requests"));
        if (!succeeded) {
            database.execSQL(String.format("UPDATE offline_signal_statistics SET value = value+1 WHERE statistic_name = '%s'", "failed_requests"));
        }
    }

    /**
     * Scores a codec whose name starts with OMX.google as 1 and every other codec as 0.
     */
    @Override
    public int score(Object o) {
        CodecInfo codecInfo = (CodecInfo) o;
        Pattern pattern = CodecUtil.namePattern;
        return codecInfo.name.startsWith("OMX.google") ? 1 : 0;
    }

    /**
     * Releases the item; anything that is not a Releasable throws ClassCastException at the cast.
     */
    @Override
    public void accept(Object o) {
        ((Releasable) o).release();
    }

    /**
     * Creates a counter row with value 0, since the increment and reset statements only change
     * rows that already exist.
     */
    public static void insertStatistic(SQLiteDatabase database, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("statistic_name", name);
        contentValues.put("value", 0);
        database.insert("offline_signal_statistics", null, contentValues);
    }

    /**
     * Sets an existing counter back to 0 without deleting it; if no row has that name, nothing
     * changes.
     */
    public static void resetStatistic(SQLiteDatabase database, String name) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("value", 0);
        database.update("offline_signal_statistics", contentValues, "statistic_name = ?", new String[]{name});
    }

    /**
     * Computes the X25519 product of a 32-byte private scalar and a 32-byte public u-coordinate,
     * returning 32 little-endian bytes. Both lengths are checked and throw InvalidKeyException.
     * Both inputs are copied with Arrays.copyOf, so the caller's arrays stay unmodified.
     */
    public static byte[] computeSharedSecret(byte[] privateKey, byte[] publicKey) throws InvalidKeyException {
        if (privateKey.length != 32) {
            throw new InvalidKeyException("Private key must have 32 bytes.");
        }
        long[] result = new long[11];
        byte[] scalar = Arrays.copyOf(privateKey, 32);
        int bit = 0;
        // These masks clear the three low bits of byte 0, clear the top bit of byte 31 and set bit
        // 6 of byte 31. The scalar is then a multiple of 8 whose highest set bit is bit 254.
        scalar[0] = (byte) (scalar[0] & 248);
        scalar[31] = (byte) (scalar[31] & 127);
        scalar[31] = (byte) (scalar[31] | 64);
        if (publicKey.length != 32) {
            throw new InvalidKeyException("Public key length is not 32-byte");
        }
        byte[] point = Arrays.copyOf(publicKey, 32);
        // The top bit of the u-coordinate is ignored, so inputs that differ only in bit 255 are
        // treated the same, including by the banned-key check below.
        point[31] = (byte) (point[31] & 127);
        // Exactly seven entries of CurveUtil.bannedPublicKeys are compared; a match throws with
        // the banned value encoded in hex.
        for (int index = 0; index < 7; index++) {
            byte[][] banned = CurveUtil.bannedPublicKeys;
            if (MessageDigest.isEqual(banned[index], point)) {
                throw new InvalidKeyException("Banned public key: ".concat(Hex.encode(banned[index])));
            }
        }
        // Unpack the u-coordinate of the public key into ten limbs
        long[] x1 = new long[10];
        // Each limb reads four bytes little-endian starting at its offset, shifts them right by
        // its own shift, and keeps the bits allowed by the mask chosen by limb parity. Even and
        // odd limbs therefore alternate between two masks.
        for (int limb = 0; limb < 10; limb++) {
            int offset = FieldMath.LIMB_OFFSETS[limb];
            x1[limb] = ((point[offset] & 255) | ((long) (point[offset + 1] & 255) << 8) | ((long) (point[offset + 2] & 255) << 16) | ((long) (point[offset + 3] & 255) << 24)) >> FieldMath.LIMB_SHIFTS[limb] & FieldMath.LIMB_MASKS[limb & 1];
        }
        // x2/z2 start as the projective point at infinity (1, 0), and x3/z3 start as the input
        // point (x1, 1). The new* arrays receive each step's outputs. The 19 longs leave room for
        // the unreduced coefficients of a 10-by-10 limb product.
        long[] x3 = new long[19];
        long[] z3 = new long[19];
        z3[0] = 1L;
        long[] x2 = new long[19];
        x2[0] = 1L;
        long[] z2 = new long[19];
        long[] newX3 = new long[19];
        long[] newZ3 = new long[19];
        newZ3[0] = 1L;
        long[] newX2 = new long[19];
        long[] newZ2 = new long[19];
        newZ2[0] = 1L;
        System.arraycopy(x1, 0, x3, 0, 10);
        // Montgomery ladder over the scalar bits, most significant first
        int byteIndex = 0;
        while (byteIndex < 32) {
            // byteIndex 0 reads scalar[31], and bit 0 reads its bit 7, giving 256 steps in all.
            // The first step sees bit 255, which was cleared above, so it never swaps.
            int scalarByte = scalar[32 - byteIndex - 1] & 255;
            while (bit < 8) {
                int swap = (scalarByte >> (7 - bit)) & 1;
                // When the bit is 1, swapping both pairs lets one fixed sequence of operations
                // double the chosen pair and add the two pairs. The swap after the step undoes it.
                CurveUtil.conditionalSwap(x2, x3, swap);
                CurveUtil.conditionalSwap(z2, z3, swap);
                long[] origX = Arrays.copyOf(x2, 10);
                long[] scaled = new long[19];
                long[] xx = new long[19];
                long[] zz = new long[19];
                long[] xxPrime = new long[19];
                long[] zzPrime = new long[19];
                long[] zzzPrime = new long[19];
                long[] xxxPrime = new long[19];
                // x2 and x3 are replaced in place by x+z, and z2 and z3 by x-z. origX and
                // origXPrime keep the old x values, because x is overwritten before the
                // subtraction reads it.
                FieldMath.add(x2, x2, z2);
                FieldMath.subtract(z2, origX, z2);
                long[] origXPrime = Arrays.copyOf(x3, 10);
                FieldMath.add(x3, x3, z3);
                FieldMath.subtract(z3, origXPrime, z3);
                // The cross products (x3+z3)(x2-z2) and (x2+z2)(x3-z3) feed the differential
                // addition. Their sum squared becomes the new x3, and their difference squared
                // times x1 becomes the new z3.
                FieldMath.product(xxPrime, x3, z2);
                FieldMath.product(zzPrime, x2, z3);
                FieldMath.reduceSize(xxPrime);
                FieldMath.reduceCoefficients(xxPrime);
                FieldMath.reduceSize(zzPrime);
                FieldMath.reduceCoefficients(zzPrime);
                long[] oldX3 = x3;
                // origXPrime is reused to hold the first cross product, because xxPrime is
                // overwritten by the sum before the difference is taken.
                System.arraycopy(xxPrime, 0, origXPrime, 0, 10);
                FieldMath.add(xxPrime, xxPrime, zzPrime);
                FieldMath.subtract(zzPrime, origXPrime, zzPrime);
                FieldMath.square(xxxPrime, xxPrime);
                FieldMath.square(zzzPrime, zzPrime);
                FieldMath.product(zzPrime, zzzPrime, x1);
                FieldMath.reduceSize(zzPrime);
                FieldMath.reduceCoefficients(zzPrime);
                System.arraycopy(xxxPrime, 0, newX3, 0, 10);
                System.arraycopy(zzPrime, 0, newZ3, 0, 10);
                // Doubling the pair: the new x2 is (x2+z2)^2 times (x2-z2)^2. With E as the
                // difference of those two squares, the new z2 is E times ((x2+z2)^2 + 121665 E),
                // where 121665 = (486662 - 2) / 4.
                FieldMath.square(xx, x2);
                FieldMath.square(zz, z2);
                FieldMath.product(newX2, xx, zz);
                FieldMath.reduceSize(newX2);
                FieldMath.reduceCoefficients(newX2);
                FieldMath.subtract(zz, xx, zz);
                Arrays.fill(scaled, 10, 18, 0L);
                for (int limb = 0; limb < 10; limb++) {
                    scaled[limb] = zz[limb] * 121665L;
                }
                FieldMath.reduceCoefficients(scaled);
                FieldMath.add(scaled, scaled, xx);
                long[] zOut = newZ2;
                FieldMath.product(zOut, zz, scaled);
                FieldMath.reduceSize(zOut);
                FieldMath.reduceCoefficients(zOut);
                // Swapping the outputs back with the same bit restores which pair holds the
                // accumulated multiple.
                CurveUtil.conditionalSwap(newX2, newX3, swap);
                CurveUtil.conditionalSwap(zOut, newZ3, swap);
                bit++;
                // The fresh outputs become the current pairs, and the previous current arrays are
                // rotated into the output slots for the next step.
                x3 = newX3;
                newX3 = oldX3;
                long[] tempZ = newZ3;
                newZ3 = z3;
                z3 = tempZ;
                long[] tempX = newX2;
                newX2 = x2;
                x2 = tempX;
                newZ2 = z2;
                z2 = zOut;
            }
            byteIndex++;
            bit = 0;
        }
        // Invert z2 by raising it to p - 2; zExpN holds z2^(2^N - 1)
        long[] zInverse = new long[10];
        long[] zSquared = new long[10];
        long[] z9 = new long[10];
        long[] z11 = new long[10];
        long[] zExp5 = new long[10];
        long[] zExp10 = new long[10];
        long[] zExp20 = new long[10];
        long[] zExp50 = new long[10];
        long[] zExp100 = new long[10];
        long[] t0 = new long[10];
        long[] t1 = new long[10];
        // Squaring gives z^2, z^4 and z^8, so z9 = z^9 and z11 = z^11. Squaring z11 gives z^22,
        // and multiplying by z9 gives z^31 = z^(2^5 - 1).
        FieldMath.square(zSquared, z2);
        FieldMath.square(t1, zSquared);
        FieldMath.square(t0, t1);
        FieldMath.multiply(z9, t0, z2);
        FieldMath.multiply(z11, z9, zSquared);
        FieldMath.square(t0, z11);
        FieldMath.multiply(zExp5, t0, z9);
        FieldMath.square(t0, zExp5);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.multiply(zExp10, t0, zExp5);
        FieldMath.square(t0, zExp10);
        FieldMath.square(t1, t0);
        // count starts at 2 to cover the two squarings before the loop near the end. That loop
        // then adds 48 more, for 50 in total.
        int count = 2;
        // Two squarings before the loop plus four iterations of two inside give ten squarings, so
        // multiplying by zExp10 yields z^(2^20 - 1). The later blocks repeat this pattern with 20,
        // 10, 50, 100 and 50 squarings.
        for (int j = 2; j < 10; j += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        FieldMath.multiply(zExp20, t1, zExp10);
        FieldMath.square(t0, zExp20);
        FieldMath.square(t1, t0);
        for (int j = 2; j < 20; j += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        FieldMath.multiply(t0, t1, zExp20);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        for (int j = 2; j < 10; j += 2) {
            FieldMath.square(t1, t0);
            FieldMath.square(t0, t1);
        }
        FieldMath.multiply(zExp50, t0, zExp10);
        FieldMath.square(t0, zExp50);
        FieldMath.square(t1, t0);
        for (int j = 2; j < 50; j += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        FieldMath.multiply(zExp100, t1, zExp50);
        FieldMath.square(t1, zExp100);
        FieldMath.square(t0, t1);
        for (int j = 2; j < 100; j += 2) {
            FieldMath.square(t1, t0);
            FieldMath.square(t0, t1);
        }
        FieldMath.multiply(t1, t0, zExp100);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        for (; count < 50; count += 2) {
            FieldMath.square(t0, t1);
            FieldMath.square(t1, t0);
        }
        FieldMath.multiply(t0, t1, zExp50);
        // Five more squarings give z^(2^255 - 32), and multiplying by z11 gives z^(2^255 - 21).
        // That exponent is p - 2 for p = 2^255 - 19, so zInverse is 1/z2 and result is the affine
        // x2/z2.
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.square(t0, t1);
        FieldMath.square(t1, t0);
        FieldMath.multiply(zInverse, t1, z11);
        FieldMath.multiply(result, x2, zInverse);
        // Recompute both sides of a curve relation to detect arithmetic errors
        long[] x1TimesX = new long[10];
        long[] x1PlusX = new long[10];
        long[] lhs = new long[11];
        long[] rhs = new long[11];
        long[] term = new long[11];
        FieldMath.multiply(x1TimesX, x1, result);
        FieldMath.add(x1PlusX, x1, result);
        long[] curveA = new long[10];
        int limb = 0;
        curveA[0] = 486662L;
        FieldMath.add(rhs, x1PlusX, curveA);
        FieldMath.multiply(rhs, rhs, z3);
        FieldMath.add(rhs, rhs, x3);
        FieldMath.multiply(rhs, rhs, x1TimesX);
        FieldMath.multiply(rhs, rhs, x3);
        for (; limb < 10; limb++) {
            lhs[limb] = rhs[limb] * 4L;
        }
        FieldMath.reduceCoefficients(lhs);
        FieldMath.multiply(rhs, x1TimesX, z3);
        FieldMath.subtract(rhs, rhs, z3);
        FieldMath.multiply(term, x1PlusX, x3);
        FieldMath.add(rhs, rhs, term);
        FieldMath.square(rhs, rhs);
        // The check combines x1, the affine result and the neighbouring ladder point x3/z3, and
        // compares both sides as serialized bytes. On a mismatch it throws IllegalStateException
        // with the public key in hex, instead of returning the result.
        if (!MessageDigest.isEqual(FieldMath.toBytes(lhs), FieldMath.toBytes(rhs))) {
            throw new IllegalStateException("Arithmetic error in curve multiplication with the public key: ".concat(Hex.encode(publicKey)));
        }
        return FieldMath.toBytes(result);
    }

    /**
     * Reads the last_successful_request_time row (code 2) as a long, giving 0 when the row is
     * absent.
     */
    public static long getLastSuccessfulRequestTime(SQLiteDatabase database) {
        Cursor cursor = queryStatisticCursor(database, 2);
        long time;
        if (cursor.getCount() > 0) {
            cursor.moveToNext();
            time = cursor.getLong(cursor.getColumnIndexOrThrow("value"));
        } else {
            time = 0L;
        }
        cursor.close();
        return time;
    }

    /**
     * Checks only the first count elements and throws NullPointerException naming the first null
     * index. A count larger than the array length throws ArrayIndexOutOfBoundsException.
     */
    public static void checkNotNullElements(int count, Object[] elements) {
        for (int index = 0; index < count; index++) {
            if (elements[index] == null) {
                throw new NullPointerException("at index " + index);
            }
        }
    }

    /**
     * Draws 32 random bytes from Tink's Random and forces fixed bits in bytes 0 and 31.
     * computeSharedSecret and computePublicKey apply their own masks to a copy of the key before
     * use.
     */
    public static byte[] generatePrivateKey() {
        byte[] key = Random.randBytes(32);
        key[0] = (byte) (key[0] | 7);
        key[31] = (byte) (key[31] & 63);
        key[31] = (byte) (key[31] | 128);
        return key;
    }

    /**
     * Parses every stored blob into an OfflineSignal. A blob that fails to parse is logged and
     * skipped, so the list can be shorter than the row count, and an empty table yields an empty
     * list.
     */
    public static ArrayList readOfflineSignals(SQLiteDatabase database) {
        ArrayList arrayList = new ArrayList();
        Cursor query = database.query("offline_signal_contents", new String[]{"serialized_proto_data"}, null, null, null, null, null);
        while (query.moveToNext()) {
            byte[] blob = query.getBlob(query.getColumnIndexOrThrow("serialized_proto_data"));
            try {
                arrayList.add(OfflineSignal.parseFrom(blob));
            } catch (InvalidProtocolBufferException e) {
                AdLog.log("Unable to deserialize proto from offline signals database:");
                AdLog.log(e.getMessage());
            }
        }
        query.close();
        return arrayList;
    }

    /**
     * Maps a code to its row name: 0 is failed_requests, 1 is total_requests, 2 is
     * last_successful_request_time, and any other value is completed_requests (7 selects
     * completed_requests, for example). The caller must close the returned cursor.
     */
    public static Cursor queryStatisticCursor(SQLiteDatabase database, int statistic) {
        String name;
        if (statistic == 0) {
            name = "failed_requests";
        } else if (statistic == 1) {
            name = "total_requests";
        } else if (statistic != 2) {
            name = "completed_requests";
        } else {
            name = "last_successful_request_time";
        }
        return database.query("offline_signal_statistics", new String[]{"value"}, "statistic_name = ?", new String[]{name}, null, null, null);
    }

    /**
     * Retries compareAndSet for as long as a following read still finds expected in the field, and
     * returns true once a call succeeds. It returns false when a read after a failed attempt shows
     * a different value.
     */
    public static boolean casLoop(AtomicReferenceFieldUpdater updater, Object holder, Object expected, Object update) {
        boolean swapped;
        while (true) {
            if (updater.compareAndSet(holder, expected, update)) {
                swapped = true;
            } else {
                if (updater.get(holder) == expected) {
                    continue;
                } else {
                    swapped = false;
                }
            }
            if (swapped) {
                return true;
            }
            if (updater.get(holder) != expected) {
                return false;
            }
        }
    }

    /**
     * Maps every exception to an empty string. The argument is only cast, so anything that is not
     * an Exception throws ClassCastException.
     */
    @Override
    public Object apply(Object o) {
        Exception exception = (Exception) o;
        return "";
    }

    /**
     * Translates a type code: 0 becomes 1, 1 becomes 2, 1000 becomes 1001, and any other value,
     * including 2, becomes 0.
     */
    public static int mapType(int type) {
        if (type == 0) {
            return 1;
        }
        if (type == 1) {
            return 2;
        }
        if (type != 1000) {
            return 0;
        }
        return 1001;
    }
}
