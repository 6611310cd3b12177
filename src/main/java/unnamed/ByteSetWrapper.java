package unnamed;

import gnu.trove.TByteHashSet;

import java.util.AbstractSet;
import java.util.Iterator;
import java.util.Set;

/**
 * A {@link java.util.Set} wrapper for {@link TByteHashSet}.
 */
public class ByteSetWrapper extends AbstractSet<Byte> implements Set<Byte> {
    /** The wrapped Trove collection. */
    public final TByteHashSet set;

    /**
     * Creates a wrapper that delegates calls to the given Trove Collection.
     */
    public ByteSetWrapper(TByteHashSet set) {
        super();
        this.set = set;
    }

    public Byte box(byte v) { return new Byte(v); }

    /**
     * A null argument throws NullPointerException and a non-Byte argument throws
     * ClassCastException.
     */
    public byte unbox(Object o) {
        return (Byte)o;
    }

    public boolean add(Byte v) { return set.add(unbox(v)); }

    public void clear() { set.clear(); }

    @SuppressWarnings("unchecked")
    public boolean equals(Object other) {
        // The wrapped set's own equals is tried first. After that, any Set of equal size is
        // compared element by element.
        if (set.equals(other)) {
            return true;
        }
        if (other instanceof Set) {
            Set that = (Set) other;
            if (that.size() != set.size()) {
                return false;
            }
            Iterator it = that.iterator();
            // Counts down size() elements instead of asking hasNext. Any element that is not a
            // Byte makes the sets unequal.
            for (int i = that.size(); i-- > 0;) {
                Object val = it.next();
                if (val instanceof Byte) {
                    byte v = unbox(val);
                    if ( set.contains(v) ) {
                        continue;
                    }
                    // Didn't find this element in the HashSet above; not equal:
                    return false;
                } else {
                    // Wrong type: can't be equal
                    return false;
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Empty exactly when the wrapped set holds no bytes.
     */
    public boolean isEmpty() { return size() == 0; }

    public Iterator<Byte> iterator() { return new saa(this); }

    public boolean remove(Object o) { return set.remove(unbox(o)); }

    public int size() { return set.size(); }
}
