package unnamed;

import gnu.trove.TIntHash;

/**
 * An iterator over the values in the hash
 */
public class IntHashIterator extends HashIterator {

    public final TIntHash hash;

    public IntHashIterator(TIntHash hash) {
        super(hash);
        this.hash = hash;
    }

    public int next() {
        // Advances first, then reads _set at the new index.
        moveToNextIndex();
        return hash._set[index];
    }
}
