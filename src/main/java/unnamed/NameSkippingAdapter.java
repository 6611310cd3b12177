/*
 * Lets a JSON reader treat the next object member name as a value. A tree-backed reader does this
 * itself; otherwise the pending peek state is switched from one of three name states to its
 * matching value state, and any other state throws IllegalStateException.
 */
package unnamed;

/**
 * skipName，跳过解析字段名称，直接解析字段值
 */
public final class NameSkippingAdapter extends JsonInputAccess {
    @Override
    public void promoteNameToValue(JsonInput in) {
        if (in instanceof TreeJsonInput) {
            ((TreeJsonInput) in).promoteNameToValue();
            return;
        }
        int p = in.peeked;
        // A zero peeked value makes doPeek fill the state before it is tested.
        if (p == 0) p = in.doPeek();
        if (p == 13) {
            in.peeked = 9;
        } else if (p == 12) {
            in.peeked = 8;
        } else if (p == 14) {
            in.peeked = 10;
        } else {
            throw new IllegalStateException("Expected a name but was " + in.peek() + in.locationString());
        }
    }
}
