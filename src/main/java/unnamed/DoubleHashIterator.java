package unnamed;

import gnu.trove.TDoubleHash;

/**
 * An iterator over the values in the hash
 */
public class DoubleHashIterator extends HashIterator {

    public final TDoubleHash hash;

    public DoubleHashIterator(TDoubleHash hash) {
        super(hash);
        this.hash = hash;
    }

    public double next() {
        // Advances first, then reads _set at the new index.
        moveToNextIndex();
        return hash._set[index];
    }
}
