/*
 * Binds recommended property summaries to item_recommend_loupan rows. convert formats the price,
 * joins the tags and hands the status view and sale status to AppUtils for styling.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.LoupanDetailsBean;

/**
 * 推荐楼盘: thumb, title, area, price (or "undetermined"), layouts, tags and sale status.
 */
public class RecommendLoupanAdapter extends BaseRecyclerAdapter<LoupanDetailsBean.HouseSummary> {

    public RecommendLoupanAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_recommend_loupan;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, LoupanDetailsBean.HouseSummary item, int position) {
        // Only the exact string "0" shows the undetermined text; "12000", for example, shows as
        // 12000 followed by the str_yuan_m2 text.
        String price = "0".equals(item.getPrice()) ? context.getString(R.string.undetermined)
                : item.getPrice() + context.getString(R.string.str_yuan_m2);
        holder.loadImage(R.id.iv_thumb, item.getThumb())
                .setText(R.id.tv_title, item.getTitle())
                .setText(R.id.tv_area, item.getArea())
                .setText(R.id.tv_price, price)
                .setText(R.id.tv_layout, item.getLayout())
                .setText(R.id.tv_tags, item.getTags() == null ? "" : TextUtils.join(" ", item.getTags()));
        AppUtils.applyStatusStyle(context, holder.findView(R.id.tv_status), item.getSaleStatus());
    }
}
