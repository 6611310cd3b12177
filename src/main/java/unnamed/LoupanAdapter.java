/*
 * A recycler adapter that binds each recommended property to item_home_loupan through the base
 * adapter's holder. It formats the price and styles the sale status.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.HomeBean;

/**
 * Recommended properties: cover, title, sale status, area and type, layouts, price ("0" = not set).
 */
public class LoupanAdapter extends BaseRecyclerAdapter<HomeBean.LoupanBean> {

    public LoupanAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_loupan;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, HomeBean.LoupanBean item, int position) {
        // Example: a jiage of "8500" shows 8500 followed by the per-square-metre suffix, while "0"
        // shows the undetermined text instead.
        String price = "0".equals(item.getJiage()) ? context.getString(R.string.undetermined)
                : item.getJiage() + context.getString(R.string.str_yuan_m2);
        holder.loadImage(R.id.iv_thumb, item.getThumb())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_area, item.getQuyu() + " | " + item.getXmlb())
                .setText(R.id.tv_house_type, item.getHuxing())
                .setText(R.id.tv_price, price);
        // The status styling is shared with the property list through AppUtils.
        AppUtils.applyStatusStyle(context, holder.findView(R.id.tv_status), item.getXszt());
    }
}
