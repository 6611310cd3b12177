/*
 * A RecyclerView adapter for share targets: each item is a Map whose entries fill the icon and
 * name views of the share item layout.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.gank.activity.ShareActivity;

import java.util.Map;

public class ShareItemAdapter extends BaseRecyclerAdapter<Map<String, Object>> {
    public final ShareActivity activity;

    public ShareItemAdapter(ShareActivity activity,Context context) {
        super(context);
        this.activity = activity;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, Map<String, Object> data, int position) {
        // The "plat_form_image" value goes to loadImage untyped. The "plat_form_name" value is
        // cast to String, so a value of any other type throws ClassCastException.
        holder.loadImage(R.id.iv_icon, data.get("plat_form_image"))
                .setText(R.id.tv_name, (String) data.get("plat_form_name"));
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_share;
    }
}
