/*
 * Walks the primitive iterator taken from owner.a.a. For each entry, next advances it, turns its
 * key and value into Long and Integer through owner.a.a, and wraps them in a new sca entry.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

/** Provides iterator support for map entry views. */
public class LongIntegerEntryIterator implements Iterator<Map.Entry<Long, Integer>> {
    public final uca owner;
    public final AZ delegate;

    public LongIntegerEntryIterator(final uca owner) {
        this.owner = owner;
        this.delegate = owner.a.a.iterator();
    }

    public boolean hasNext() {
        return delegate.hasNext();
    }

    public Map.Entry<Long, Integer> next() {
        delegate.b();
        final Long key = owner.a.a(delegate.c());
        final Integer value = owner.a.a(delegate.d());

        return new sca(this, value, key);
    }

    public void remove() {
        // Passed straight to the primitive iterator.
        delegate.remove();
    }

}
