/*
 * A Trove procedure that appends each long in a set to a StringBuilder, comma-separated.
 */
package unnamed;

import gnu.trove.TLongHashSet;
import gnu.trove.TLongProcedure;

public class LongJoiner implements TLongProcedure {
        public final TLongHashSet set;
        public final StringBuilder builder;

        public LongJoiner( TLongHashSet tLongHashSet, StringBuilder stringBuilder) {
            this.set = tLongHashSet;
            this.builder = stringBuilder;
        }

        @Override
        public boolean execute(long value) {

            // The separator depends on the builder's length, so values 1 then 2 give "1, 2"; a
            // builder that already holds text gets ", " before the first value too.
            if (builder.length() != 0) {

                builder.append(',');
                builder.append(' ');
            }
            
            builder.append(value);
            
            // Returning true tells the caller to keep iterating.
            return true;
        }
    }
