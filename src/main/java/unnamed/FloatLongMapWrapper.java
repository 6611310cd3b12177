package unnamed;

import gnu.trove.TFloatLongHashMap;

import java.util.AbstractMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

/**
 * Wraps a <tt>TFloatLongHashMap</tt> as a <tt>java.util.Map</tt>. This class is not thread safe.
 */
public class FloatLongMapWrapper
extends AbstractMap<Float, Long> {

	/**
	 * The map is held, not copied, so changes made through this wrapper or through the map show in
	 * both.
	 */
	public final TFloatLongHashMap map;

	public FloatLongMapWrapper(TFloatLongHashMap map) {
		super();
		this.map = map;
	}

	@Override
	public Long put(Float key, Long value) {
		// Never returns null, because the primitive result is always boxed. A null key or value
		// throws when unboxed.
		return boxLong(this.map.put(unboxFloat(key), unboxLong(value)));
	}

	public Long removeValue(Float key) {
		return boxLong(map.remove(unboxFloat(key)));
	}

	/**
	 * A null argument throws NullPointerException on unboxing, and a non-Long argument throws
	 * ClassCastException.
	 */
	public long unboxLong(Object o) {
		return (Long) o;
	}

	@Override
	public void clear() {
		this.map.clear();
	}

	@Override
	public boolean containsKey(Object key) {
		return this.map.containsKey(unboxFloat(key));
	}

	@Override
	public boolean containsValue(Object val) {
		return this.map.containsValue(unboxLong(val));
	}

	@Override
	public Set<Entry<Float, Long>> entrySet() {
		return new FloatLongEntrySet(this);
	}

	/**
	 * Returns <tt>true</tt> if the wrapped map equals the given object, or if the object is a Map
	 * of the same size whose entries all have Float keys mapped in this map to the same long values.
	 */
	@Override
	public boolean equals(Object o) {
		if (map.equals(o)) {
			return true;
		}
		if (o instanceof Map) {
			Map<?, ?> that = (Map<?, ?>) o;

			// Sizes must match first; then each entry of the other map needs a Float key, a Long
			// value, and the same value stored here.
			if (that.size() != this.map.size()) {
				return false;
			} else {
				Iterator i = that.entrySet().iterator();
				int j = that.size();

				do {
					// Exactly that.size() entries are checked, so two empty maps are equal.
					if (j-- <= 0) {
						return true;
					}

					Entry entry = (Entry) i.next();
					Object key = entry.getKey();
					Object value = entry.getValue();
					float k;
					long v;
					if (key instanceof Float && value instanceof Long) {
						k = this.unboxFloat(key);
						v = this.unboxLong(value);
					} else {
						return false;
					}

					if (this.map.containsKey(k)) {
						if (v == this.map.get(k)) {
							continue;
						}
						// A mismatched value leaves the loop and ends at return false.
						break;
					}

					return false;
				} while (true);

				return false;
			}
		} else {
			return false;
		}
	}

	/**
	 * Returns the value to which the specified key is mapped, or <tt>null</tt> if the map
	 * contains no mapping for this key.
	 */
	public Long getValue(Float key) {
		final float k = unboxFloat(key);
		long val = this.map.get(k);
		// 0 is returned both for a stored 0 and for a missing key
		if (val != 0L) {
			return boxLong(val);
		} else {
			// containsKey separates a stored 0 from an absent key. For example, key 1.5 mapped to
			// 0 returns 0, while an unmapped key returns null.
			return map.containsKey(k) ? boxLong(val) : null;
		}
	}

	@Override
	public boolean isEmpty() {
		return this.size() == 0;
	}

	@Override
	public void putAll(Map<? extends Float, ? extends Long> map) {
		// Iterates by count instead of hasNext; the number of entries taken is the size read
		// before the loop.
		Iterator i = map.entrySet().iterator();

		int j = map.size();
		while (j-- > 0) {
			Entry<? extends Float, ? extends Long> e = (Entry) i.next();
			this.put(e.getKey(), e.getValue());
		}
	}

	@Override
	public int size() {
		return map.size();
	}

	public float unboxFloat(Object o) {
		return (Float) o;
	}


	/**
	 * Returns the value to which the specified key is mapped, or <tt>null</tt> if the map
	 * contains no mapping for this key.
	 */
	@Override
	public Long get(Object key) {
		// The cast makes a non-Float key throw ClassCastException rather than return null.
		return getValue((Float) key);
	}

	@Override
	public Long remove(Object key) {
		return removeValue((Float) key);
	}

	public Float boxFloat(float v) {
		return new Float(v);
	}

	public Long boxLong(long v) {
		return new Long(v);
	}
}
