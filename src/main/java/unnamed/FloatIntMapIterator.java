/*
 * Walks a TFloatIntHashMap by reading its internal key and value arrays at the inherited index.
 */
package unnamed;

import gnu.trove.TFloatIntHashMap;

public class FloatIntMapIterator extends HashIterator {
    
    public final TFloatIntHashMap map;
    
    public FloatIntMapIterator(TFloatIntHashMap thisMap) {
        super(thisMap);
        
        map = thisMap;
    }

    /**
     * advance must be called before key, value or setValue, since they read the index it moves to.
     */
    public void advance() {
        
        super.moveToNextIndex();
    }
    
    public float key() {
        
        return map._set[index];
    }

    public int value() { return map._values[index]; }

    /**
     * Writes straight into the map's value array and returns the old value.
     */
    public int setValue(int val) {
        
        int old = value();
        map._values[index] = val;
        return old;
    }
    
}
