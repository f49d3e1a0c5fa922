/*
 * Reads slots 0 and 1 of a MapRecord string as boxed Longs, looking them up with the Integer keys
 * 0 and 1. For null, empty or unreadable input both fields stay 0.
 */
package app.signal;

import java.util.HashMap;

/**
 * The two numbers of a MapRecord string, slots 0 and 1.
 */
public final class ValuePair {
    public long first;
    public long second;

    public ValuePair(String str) {
        HashMap map = MapRecord.parseMap(str);
        if (map != null) {
            this.first = (Long) map.get(0);
            this.second = (Long) map.get(1);
        }
    }
}
