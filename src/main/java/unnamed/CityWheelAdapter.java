/*
 * Keeps its own list of city names for the wheel: setData replaces it and notifies the wheel, and
 * getCount, getLabel and getItem all read that same list by index.
 */
package unnamed;

import com.velvenix.trip.model.custom.wheel_view_3d.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * City names for the report form's city wheel.
 */
public class CityWheelAdapter extends WheelView.Adapter {
    public final List<String> cities = new ArrayList<>();

    public void setData(List<String> list) {
        // Clearing first makes setData a full replacement, not an append. The caller's list is
        // copied in, so later changes to it are not seen.
        cities.clear();
        cities.addAll(list);
        notifyDataChanged();
    }

    public String getItem(int index) {
        return cities.get(index);
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public String getLabel(int index) {
        return cities.get(index);
    }
}
