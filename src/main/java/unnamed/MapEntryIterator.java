/*
 * Adapts the decorated primitive map's iterator to a java.util Iterator of Map.Entry. Each key is
 * boxed with wrapKey and each value with wrapValue.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class MapEntryIterator implements Iterator {
	public final MapIterator entries;
	public final MapWrapper map;

	public MapEntryIterator(MapWrapper map) {
		this.map = map;
		entries = map.decorator.map.iterator();
	}

	@Override
	public boolean hasNext() {
		return entries.hasNext();
	}

	@Override
	public void remove() {
		entries.remove();
	}

	@Override
	public Map.Entry next() {
		// Moves to the next entry before key() and value() read it.
		entries.advance();
		final Double k = map.decorator.wrapKey(entries.key());
		final Object v = map.decorator.wrapValue(entries.value());
		return new MapEntry(this, v, k);
	}
}
