package unnamed;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.velvenix.trip.R;

import java.util.List;
import java.util.Map;

public class ServiceMenuAdapter extends BaseRecyclerAdapter<Map<String, Object>>{

    public int remarkPosition = RecyclerView.NO_POSITION;
    public String remarkText;

    /**
     * Marks one row to show the given remark in place of its own, then calls notifyDataSetChanged().
     */
    public void setRemark(int position, String remark) {
        remarkPosition = position;
        remarkText = remark;
        notifyDataSetChanged();
    }

    public ServiceMenuAdapter(Context context) {
        super(context);
    }

    @Override
    public void setData(List<Map<String, Object>> data) {
        super.setData(data);
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_user_center_service;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, Map<String, Object> item, int position) {
        // The divider is hidden only on the last row, where position equals getItemCount() - 1.
        holder.loadImage(R.id.iv_icon, item.get("Images"))
                .setText(R.id.tv_title, (String) item.get("ServicesName"))
                .setText(R.id.tv_remark, (String) item.get("Remarks"))
                .setVisibility(R.id.line, position == getItemCount()-1 ? View.INVISIBLE : View.VISIBLE);

        // The remark applies once. It resets to NO_POSITION after that row binds, so a later rebind
        // shows the item's own remark again.
        if (remarkPosition == position) {
            holder.setText(R.id.tv_remark, remarkText);
            remarkPosition = RecyclerView.NO_POSITION;
        }
    }

}
