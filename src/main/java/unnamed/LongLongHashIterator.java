/*
 * Iterator over a TLongLongHashMap that reads and writes the key and value arrays at the slot
 * index kept by HashIterator.
 */
package unnamed;

import gnu.trove.TLongLongHashMap;

/**
 * Iterator over the entries of a {@link TLongLongHashMap}.
 */
public class LongLongHashIterator extends HashIterator {
	public final TLongLongHashMap _map;

	public LongLongHashIterator(TLongLongHashMap map) {
		super(map);
		this._map = map;
	}


	public long replaceValue(long val) {
		long old = getValue();
		// Writes straight into the values array at the current slot, so the key and slot stay the
		// same and only the value changes.
		_map._values[index] = val;
		return old;
	}

	public void removeCurrent() {
		remove();
	}

	public long getKey() {
		// Valid only while index points at the slot the iterator is on.
		return _map._set[index];
	}

	public long getValue() {
		return _map._values[index];
	}
}
