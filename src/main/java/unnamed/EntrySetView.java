/*
 * Set view over the entries of a MapDecorator: clear, contains, size and isEmpty read or change
 * the map, and iteration uses EntrySetIterator. add, remove, addAll, retainAll and removeAll all
 * throw UnsupportedOperationException.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

public class EntrySetView extends AbstractSet<Map.Entry> {
	public final MapDecorator map;

	public EntrySetView(MapDecorator map) {
		super();
		this.map = map;
	}

	/**
	 * Clears the map.
	 */
	public void clear() {
		// Clearing the view empties the underlying map.
		this.map.clear();
	}

	public boolean add(Map.Entry o) {
		throw new UnsupportedOperationException();
	}

	public boolean remove(Object o) {
		throw new UnsupportedOperationException();
	}

	public boolean addAll(Collection<? extends Map.Entry> c) {
		throw new UnsupportedOperationException();
	}

	public boolean retainAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	public boolean removeAll(Collection<?> c) {
		throw new UnsupportedOperationException();
	}

	/**
	 * Checks for the presence of the supplied entry in the map. The entry's
	 * value is also checked.
	 */
	public boolean contains(Object o) {
		if (o instanceof Map.Entry) {
			Map.Entry entry = (Map.Entry) o;
			Object key = entry.getKey();
			Object val = entry.getValue();
			// An entry matches only when its key is present and the stored value equals its value;
			// anything that is not a Map.Entry gives false.
			return map.containsKey(key) && map.get(key).equals(val);
		} else {
			return false;
		}
	}

	/**
	 * {@inheritDoc}
	 */
	public Iterator<Map.Entry> iterator() {
		return new EntrySetIterator(this);
	}

	/**
	 * {@inheritDoc}
	 */
	public int size() {
		// Reads the size of the decorator's backingMap directly, while isEmpty goes through the
		// decorator.
		return map.backingMap.size();
	}

	@Override
	public boolean isEmpty() {
		return map.isEmpty();
	}
}
