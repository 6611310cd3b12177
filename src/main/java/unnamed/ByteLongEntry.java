/*
 * A Map.Entry with a Byte key and a Long value whose setValue writes through to the owner's
 * backing map. equals and hashCode use the current value, not the one given at construction.
 */
package unnamed;

import java.util.Map;

public class ByteLongEntry implements Map.Entry<Byte, Long> {
        public final ByteLongEntrySet owner;
        public Long value;
        /**
         * Keeps the constructor's value even after setValue changes value.
         */
        public final Long originalValue;
        public final Byte key;

        public ByteLongEntry(ByteLongEntrySet entrySet, Long valueParam, Byte keyParam) {
            this.owner = entrySet;
            this.originalValue = valueParam;
            this.key = keyParam;
            value = valueParam;
        }

        @Override
        public Long setValue(Long value) {
            this.value = value;
            // Returns what the map's put returns, the previous mapping for this key.
            return this.owner.outer.map.put(this.key, value);
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof Map.Entry) {
                Map.Entry<?, ?> that = (Map.Entry<?, ?>) obj;
                // Matches any Map.Entry with equal boxed key and value; for example a Byte 3 →
                // Long 7 entry equals another Byte 3 → Long 7 entry but not one keyed by Integer
                // 3.
                return that.getKey().equals(key) &&
                       that.getValue().equals(value); 
            } 
            
            return false;
        }

        @Override
        public int hashCode() {
            return this.key.hashCode() + this.value.hashCode();
        }

        @Override
        public Byte getKey() {
            return key;
        }

        @Override
        public Long getValue() {
            return value;
        }
        
    }
