/*
 * Exposes a SwitchView's thumb position as a Float Property. Reads come from the thumbPosition
 * field, and writes go through setThumbPosition.
 */
package unnamed;

import android.util.Property;

public final class ThumbPositionProperty extends Property<SwitchView, Float> {
    public ThumbPositionProperty(Class<Float> clazz, String name) {
        super(clazz, name);
    }

    @Override
    public Float get(SwitchView object) {
        return object.thumbPosition;
    }

    @Override
    public void set(SwitchView object, Float value) {
        object.setThumbPosition(value);
    }
}
