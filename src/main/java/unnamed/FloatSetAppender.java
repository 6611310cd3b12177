package unnamed;

import gnu.trove.TFloatHashSet;

public class FloatSetAppender implements FloatProcedure {
    public final TFloatHashSet set;
    public final StringBuilder builder;

    /**
     * Appends the key, with ", " before every key but the first. Returning true visits the whole
     * set.
     */
    @Override
    public boolean visit(float key) {
        if (builder.length() != 0) {
            builder.append(',').append(' ');
        }
        builder.append(key);
        return true;
    }

    public FloatSetAppender(TFloatHashSet tFloatHashSet, StringBuilder stringBuilder) {
        set = tFloatHashSet;
        builder = stringBuilder;
    }
}
