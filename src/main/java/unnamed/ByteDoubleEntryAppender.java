/*
 * A Trove procedure that writes each byte/double entry of a map into a StringBuilder as key=value,
 * with a comma and space between entries.
 */
package unnamed;

import gnu.trove.TByteDoubleHashMap;
import gnu.trove.TByteDoubleProcedure;

/** Adds key/value pairs to the string builder. */
public class ByteDoubleEntryAppender implements TByteDoubleProcedure {

    public final TByteDoubleHashMap map;

    // the builder to append entries to
    public final StringBuilder builder;

    public ByteDoubleEntryAppender(final TByteDoubleHashMap map,
                                   final StringBuilder builder) {
        this.map = map;
        this.builder = builder;
    }

    @Override
    public boolean execute(byte key, double value) {
        // The separator depends only on the builder's length, so a builder that already holds text
        // gets ", " before the first entry too.
        if (builder.length() != 0) {
            builder.append(',').append(' ');
        }
        builder.append(key);
        builder.append('=');
        builder.append(value);
        // Returning true makes Trove go on to the next entry.
        return true;
    }
}// ByteDoubleEntryAppender
