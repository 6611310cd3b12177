/*
 * A Trove procedure that writes each long/float entry of a map into a StringBuilder as key=value,
 * with a comma and space between entries.
 */
package unnamed;

import gnu.trove.TLongFloatHashMap;
import gnu.trove.TLongFloatProcedure;

/** Adds key/value pairs to the string builder. */
public class LongFloatEntryAppender implements TLongFloatProcedure {

    public final TLongFloatHashMap map;

    // the builder to append entries to
    public final StringBuilder builder;

    public LongFloatEntryAppender(final TLongFloatHashMap map,
                                  final StringBuilder builder) {
        this.map = map;
        this.builder = builder;
    }

    @Override
    public boolean execute(long key, float value) {
        // The separator depends only on the builder's length, so a builder that already holds text
        // gets ", " before the first entry.
        if (builder.length() != 0) {
            builder.append(',').append(' ');
        }
        builder.append(key);
        builder.append('=');
        builder.append(value);
        // Returning true makes Trove continue with the next entry.
        return true;
    }
}// LongFloatEntryAppender
