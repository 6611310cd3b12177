/*
 * Appends each float visited in the set to a shared StringBuilder, with ", " between values. A
 * builder that already holds text also gets ", " before the first value.
 */
package unnamed;

import gnu.trove.TFloatHashSet;
import gnu.trove.TFloatProcedure;

public class FloatSetAppender implements TFloatProcedure {
    public final TFloatHashSet set;
    public final StringBuilder builder;

    @Override
    public boolean execute(float key) {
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
