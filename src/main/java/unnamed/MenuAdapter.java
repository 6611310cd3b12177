/*
 * Binds home menu entries to a recycler grid: the base adapter inflates item_home_menu for each
 * row and calls convert, which loads the entry's icon into iv_icon and puts its title in tv_title.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.HomeBean;

/**
 * The home menu grid: icon over title.
 */
public class MenuAdapter extends BaseRecyclerAdapter<HomeBean.ListBean> {

    public MenuAdapter(Context context) {
        super(context);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_home_menu;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, HomeBean.ListBean item, int position) {
        holder.loadImage(R.id.iv_icon, item.getIcon()).setText(R.id.tv_title, item.getTitle());
    }
}
