/*
 * Presents a Trove TFloatIntHashMap as a java.util.Map from Float to Integer, and every read and
 * write goes straight to the wrapped map. Helper casts unwrap boxed keys and values before each
 * call, and primitive results are boxed on the way out. The entry set is a FloatIntEntrySet built
 * over this adapter.
 */
package unnamed;

import gnu.trove.TFloatIntHashMap;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class FloatIntMapAdapter extends AbstractMap<Float, Integer> {
    public final TFloatIntHashMap map;

    public FloatIntMapAdapter(final TFloatIntHashMap map) {
        this.map = map;
    }

    @Override
    public Integer put(Float key, Integer value) {
        // Whatever int the Trove put returns is boxed, so this never returns null, even for a key
        // that is new.
        return boxInt(map.put(toFloatKey(key), toIntValue(value)));
    }

    @Override
    public Integer get(final Object key) {
        return getValueOf((Float) (key));
    }

    @Override
    public Integer remove(final Object key) {
        return removeFloat((Float) (key));
    }

    /**
     * A result of 0 can mean either a missing key or a stored 0, so containsKey settles it. A key
     * mapped to 0 gives 0, and an absent key gives null.
     */
    public Integer getValueOf(final Float key) {
        final float k = toFloatKey(key);
        final int v = map.get(k);
        if (v != 0)
            return boxInt(v);
        if (map.containsKey(k))
            return boxInt(v);
        else
            return null;
    }

    public Integer removeFloat(final Float key) {
        // As with put, the removed int is always boxed, so this never returns null.
        return boxInt(map.remove(toFloatKey(key)));
    }

    public Float boxFloat(final float v) {
        return new Float(v);
    }

    public Integer boxInt(final int v) {
        return new Integer(v);
    }

    public float toFloatKey(final Object o) {
        return ((Float) o).floatValue();
    }

    public int toIntValue(final Object o) {
        return ((Integer) o).intValue();
    }

    @Override
    public void clear() {
        map.clear();
    }

    @Override
    public boolean containsKey(final Object k) {
        return map.containsKey(toFloatKey(k));
    }

    @Override
    public boolean containsValue(final Object v) {
        return map.containsValue(toIntValue(v));
    }

    @Override
    public Set<Entry<Float, Integer>> entrySet() {
        return new FloatIntEntrySet(this);
    }

    @Override
    public boolean equals(final Object o) {
        if (map.equals(o))
            return true;
        if (!((o) instanceof Map))
            return false;
        final Map<?, ?> m = (Map<?, ?>) o;
        // Counting down from size() visits exactly that many of the other map's entries. Each
        // entry must be a Float-Integer pair whose key is present here with the same value.
        if (m.size() != map.size())
            return false;

        final Iterator<?> i = m.entrySet().iterator();
        for (int n = m.size(); n-- > 0; ) {
            final Entry<?, ?> e = (Entry<?, ?>) i.next();
            final Object key = e.getKey();
            final Object value = e.getValue();
            if (!((key) instanceof Float && (value) instanceof Integer))
                return false;
            final float k = toFloatKey(key);
            final int v = toIntValue(value);
            if (map.containsKey(k)) {
                if (v != map.get(k))
                    return false;
            } else
                return false;
        }

        return true;
    }

    @Override
    public boolean isEmpty() {
        return size() == 0;
    }

    @Override
    public void putAll(final Map<? extends Float, ? extends Integer> m) {
        final Iterator<?> i = m.entrySet().iterator();
        int n = m.size();
        while (n-- > 0) {
            final Entry<?, ?> e = (Entry<?, ?>) i.next();
            put((((Float) e.getKey())), ((Integer) e.getValue()));
        }
    }

    @Override
    public int size() {
        return map.size();
    }
}
