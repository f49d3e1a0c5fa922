/*
 * Subclasses supply toMap. toString writes that map with ObjectOutputStream and Base64-encodes the
 * bytes, and parseMap reverses both steps. parseMap(record.toString()) therefore rebuilds the
 * record's map, as long as every key and value in it can be serialized.
 */
package app.signal;

import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.HashMap;

/**
 * A record kept as a string: its map of numbered slots, Java-serialized and Base64-encoded.
 */
public abstract class MapRecord {

    public abstract HashMap toMap();

    /** Returns null for an empty or unreadable string. */
    public static HashMap parseMap(String str) {
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(str.getBytes(), Base64.DEFAULT)))) {
            return (HashMap) in.readObject();
        } catch (IOException | ClassNotFoundException | IllegalArgumentException | ClassCastException e) {
            // Bad Base64 throws IllegalArgumentException, and a stream holding anything but a
            // HashMap throws ClassCastException. Every listed failure ends here as null, the same
            // as empty input.
            return null;
        }
    }

    @Override
    public String toString() {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(toMap());
        } catch (IOException e) {
            // Writing to a ByteArrayOutputStream doesn't fail, so this IOException comes from a
            // map entry that can't be serialized (NotSerializableException). It is rethrown
            // unchecked because toString can't declare it.
            throw new IllegalStateException(e);
        }
        return Base64.encodeToString(bytes.toByteArray(), Base64.DEFAULT);
    }
}
