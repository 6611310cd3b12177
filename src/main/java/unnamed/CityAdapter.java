/*
 * Supplies BaseRecyclerAdapter with the row layout for a city item and the per-row binding of its
 * thumbnail and name.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.HomeBean;

/**
 * Hot cities: picture and name.
 */
public class CityAdapter extends BaseRecyclerAdapter<HomeBean.CityBean> {

    public CityAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_city;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, HomeBean.CityBean item, int position) {
        // loadImage's result takes setText, so the thumbnail and the name are bound in one chained
        // statement.
        holder.loadImage(R.id.iv_thumb, item.getImage()).setText(R.id.tv_title, item.getName());
    }
}
