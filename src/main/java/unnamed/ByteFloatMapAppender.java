package unnamed;

import gnu.trove.TByteFloatHashMap;
import gnu.trove.TByteFloatProcedure;

public class ByteFloatMapAppender implements TByteFloatProcedure {
    public final TByteFloatHashMap map;
    public final StringBuilder builder;

    /**
     * Appends the entry as "key=value", with ", " before every entry but the first. Returning true keeps
     * the iteration going over all entries.
     */
    @Override
    public boolean execute(byte key, float value) {
        if (builder.length() != 0) {
            builder.append(',').append(' ');
        }
        builder.append(key).append('=').append(value);
        return true;
    }

    public ByteFloatMapAppender(TByteFloatHashMap tByteFloatHashMap, StringBuilder stringBuilder) {
        map = tByteFloatHashMap;
        builder = stringBuilder;
    }
}
