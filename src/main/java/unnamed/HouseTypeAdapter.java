/*
 * RecyclerView adapter for layout items: each row loads an item's big picture into the icon view
 * and shows its full title, using the item_details_loupan_house_type layout.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.LoupanDetailsBean;

import java.util.List;

public class HouseTypeAdapter extends BaseRecyclerAdapter<LoupanDetailsBean.LayoutItem> {

    public HouseTypeAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<LoupanDetailsBean.LayoutItem> data) {
        // Only hands the list to the base adapter.
        super.setData(data);
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, LoupanDetailsBean.LayoutItem item, int position) {
        // The setters chain on the holder: the image load runs first, then the title is set, both
        // on the row at this position.
        holder.loadImage(R.id.iv_icon, item.getBigPicUrl())
                .setText(R.id.tv_title, item.getFullTitle());
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_details_loupan_house_type;
    }
}
