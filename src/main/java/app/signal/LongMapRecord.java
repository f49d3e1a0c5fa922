/*
 * Holds up to five Long values under integer keys 0 to 4. The constructor fills them from a string
 * through MapRecord.parseMap, and toMap writes them back under the same keys. When parsing yields
 * a null map, every slot stays null.
 */
package app.signal;

import java.util.HashMap;

public final class LongMapRecord extends MapRecord {
    public Long slot0;
    public Long slot1;
    public Long slot2;
    public Long slot3;
    public Long slot4;

    public LongMapRecord(String str) {
        HashMap map = MapRecord.parseMap(str);
        if (map != null) {
            this.slot0 = (Long) map.get(0);
            this.slot1 = (Long) map.get(1);
            this.slot2 = (Long) map.get(2);
            this.slot3 = (Long) map.get(3);
            this.slot4 = (Long) map.get(4);
        }
    }

    @Override
    public final HashMap toMap() {
        HashMap hashMap = new HashMap();
        hashMap.put(0, this.slot0);
        hashMap.put(1, this.slot1);
        hashMap.put(2, this.slot2);
        hashMap.put(3, this.slot3);
        hashMap.put(4, this.slot4);
        return hashMap;
    }
}
