/*
 * Binds favourites rows for a RecyclerView through BaseRecyclerAdapter, using the chainable
 * ItemViewHolder setters and AppUtils.applyStatusStyle for the status label.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.AttentionListBean;

/**
 * Rows of the favourites list: cover, name, area and layouts, price, sale status.
 */
public class AttentionAdapter extends BaseRecyclerAdapter<AttentionListBean.ListBean> {

    public AttentionAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_attention_list;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, AttentionListBean.ListBean item, int position) {
        holder.loadImage(R.id.iv_thumb, item.getThumb())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_area, item.getQuyu() + "  " + item.getHuxing())
                .setText(R.id.tv_price, "0".equals(item.getJiage()) ? context.getString(R.string.undetermined)
                        : item.getJiage() + context.getString(R.string.str_yuan_m2));
        AppUtils.applyStatusStyle(context, holder.findView(R.id.tv_status), item.getXszt());
    }
}
