/*
 * Cursor over a Trove long-to-int map: advance moves to the next slot, after which key, value and
 * setValue read or write that entry; setValue returns the previous value.
 */
package unnamed;

import gnu.trove.TLongIntHashMap;

public
class LongIntMapIterator
extends HashIterator {

	public final TLongIntHashMap map;

	public LongIntMapIterator(final TLongIntHashMap map) {
		super(map);
		this.map = map;
	}

	public long key()
	{
		return map._set[index];
	}

	public int value() {
		return map._values[index];
	}

	public int setValue(final int val)
	{
		final int old = value();
		map._values[index] = val;
		return old;
	}

	public void advance() {
		moveToNextIndex();
	}
}
