/*
 * Adapts a primitive FloatLongIterator to Iterator<Map.Entry<Float, Long>>, boxing each key and
 * value through the owning set's decorator.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;

public class FloatLongEntryIterator implements Iterator<Map.Entry<Float, Long>> {
    public final FloatLongIterator delegate;
    public final FloatLongEntrySet owner;

    public FloatLongEntryIterator(FloatLongEntrySet floatLongEntrySet) {
        this.owner = floatLongEntrySet;
        this.delegate = floatLongEntrySet.decorator.map.iterator();
    }

    @Override
    public boolean hasNext() {
        return this.delegate.hasNext();
    }

    @Override
    public void remove() {
        // Removal goes to the primitive iterator, which acts on the backing map.
        this.delegate.remove();
    }

    @Override
    public Map.Entry<Float, Long> next() {
        // Advances first, so key() and value() read the new position.
        this.delegate.advance();
        final Float k = this.owner.decorator.wrapKey(this.delegate.key());
        final Long v = this.owner.decorator.wrapValue(this.delegate.value());
        // Every call makes a fresh entry object; note the argument order, value before key.
        return new FloatLongEntry(this, v, k);
    }
}
