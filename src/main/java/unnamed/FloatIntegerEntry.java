/*
 * A Map.Entry from Float to Integer. setValue updates its own value and also writes the same pair
 * through owner.b.a.put, returning whatever put returns.
 */
package unnamed;

import java.util.Map;

public class FloatIntegerEntry implements Map.Entry<Float, Integer> {

    public final Float key;
    /**
     * Stays as constructed; only value changes on setValue.
     */
    public final Integer initialValue;
    public Integer value;
    public final uba owner;

    public FloatIntegerEntry(uba owner, Integer value, Float key) {
        this.owner = owner;
        this.initialValue = value;
        this.key = key;
        this.value = this.initialValue;
    }

    public Float getKey() {
        return key;
    }

    public Integer getValue() {
        return value;
    }

    public Integer setValue(final Integer value) {
        this.value = value;
        return owner.b.a.put(key, value);
    }

    @Override
    public boolean equals(final Object o) {
        if (o instanceof Map.Entry) {
            final Map.Entry entry = (Map.Entry) o;
            // Both equals and hashCode use the current value. hashCode throws NullPointerException
            // on a null value, and equals throws on a null key or value in the other entry.
            return entry.getKey().equals(key)
                    && entry.getValue().equals(value);
        } else {
            return false;
        }
    }

    @Override
    public int hashCode() {
        return key.hashCode() + value.hashCode();
    }
}
