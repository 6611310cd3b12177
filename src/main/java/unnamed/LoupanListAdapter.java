/*
 * A recycler adapter that binds property list rows to item_loupan_list. Every text goes through a
 * string resource format, so the wording and the order of parts live in the resources.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.LoupanListBean;

/**
 * Rows of the property list: picture, name, sale status, area and type, price, layouts,
 * commission.
 */
public class LoupanListAdapter extends BaseRecyclerAdapter<LoupanListBean.ListBean> {

    public LoupanListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_loupan_list;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, LoupanListBean.ListBean item, int position) {
        holder.loadImage(R.id.iv_loupan_thumb, item.getThumb())
                .setText(R.id.tv_loupan_title, item.getTitle())
                .setText(R.id.tv_loupan_area, context.getString(R.string.loupan_area_format,
                        item.getQuyu(), item.getXmlb(), item.getJzlb()))
                .setText(R.id.tv_loupan_price, "0".equals(item.getJiage())
                        ? context.getString(R.string.loupan_price_pending)
                        : context.getString(R.string.loupan_price_format, item.getJiage(), item.getQijia()))
                .setText(R.id.tv_loupan_huxing, item.getHuxing())
                .setText(R.id.tv_loupan_yongjin, context.getString(R.string.loupan_yongjin_format, item.getYongjin()));
        // The same status styling as the home recommendation rows.
        AppUtils.applyStatusStyle(context, holder.findView(R.id.tv_loupan_status), item.getXszt());
    }
}
