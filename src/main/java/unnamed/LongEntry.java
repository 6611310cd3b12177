/*
 * A Map.Entry from Long to Long that keeps its key and current value locally. Changes to the value
 * are written through to the map held by the outer view's adapter.
 */
package unnamed;

import java.util.Map;

public class LongEntry implements Map.Entry<Long, Long> {
    public final LongMapView outer;
    public final Long key, originalValue;
    public Long value;

    public LongEntry(final LongMapView outer,
                     final Long originalValue, final Long key) {
        this.outer = outer;
        this.originalValue = originalValue;
        this.key = key;
        this.value = originalValue;
    }

    @Override
    public Long getKey() {
        return key;
    }

    @Override
    public Long getValue() {
        return value;
    }

    @Override
    public Long setValue(Long value) {
        // Updates the local copy, then the backing map, and returns whatever the map's put
        // reports.
        this.value = value;
        return outer.adapter.map.put(key, value);
    }

    @Override
    public boolean equals(final Object o) {
        if (!(o instanceof Map.Entry)) {
            return false;
        }
        final Map.Entry<?, ?> e = (Map.Entry<?, ?>) o;
        // Compares against the current value, not originalValue.
        return e.getKey().equals(key) && e.getValue().equals(
                value);
    }

    @Override
    public int hashCode() {
        return key.hashCode() + value.hashCode();
    }
}
