// Stand-in for the script interpreter inside play-services-measurement (not served): a sparse
// array; unset indexes below its length are holes.
package jsengine;

import java.util.Iterator;
import java.util.TreeMap;
import java.util.stream.IntStream;

public final class JsArray implements JsValue {
    private final TreeMap<Integer, JsValue> elements = new TreeMap<>();
    private int length;

    public Iterator<Integer> indexIterator() {
        return IntStream.range(0, length).iterator();
    }

    public boolean hasIndex(int index) {
        return elements.containsKey(index);
    }

    public JsValue get(int index) {
        return elements.get(index);
    }

    public void set(int index, JsValue value) {
        elements.put(index, value);
        length = Math.max(length, index + 1);
    }

    public int length() {
        return length;
    }

    @Override
    public Boolean asBoolean() {
        return true;
    }
}
