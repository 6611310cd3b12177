/*
 * A wheel adapter over one list of properties. setData replaces the whole list and notifies the
 * wheel; ids and names are read by wheel index.
 */
package unnamed;

import com.velvenix.trip.model.baen.ReportedLoupanListBean;
import com.velvenix.trip.model.custom.wheel_view_3d.WheelView;

import java.util.ArrayList;
import java.util.List;

/**
 * One city's properties for the report form's property wheel.
 */
public class LoupanWheelAdapter extends WheelView.Adapter {
    public final List<ReportedLoupanListBean.ListBean.LoupanBean> loupans = new ArrayList<>();

    public void setData(List<ReportedLoupanListBean.ListBean.LoupanBean> list) {
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not show on the wheel.
        loupans.clear();
        loupans.addAll(list);
        notifyDataChanged();
    }

    public String getId(int index) {
        // The index must be between 0 and getCount() minus 1; otherwise the list throws
        // IndexOutOfBoundsException.
        return loupans.get(index).getId();
    }

    public String getName(int index) {
        return loupans.get(index).getTitle();
    }

    @Override
    public int getCount() {
        return loupans.size();
    }

    @Override
    public String getLabel(int index) {
        // The wheel shows the property's title as its label.
        return getName(index);
    }
}
