/*
 * Binds customer items to rows and exposes a single callback for each row's call button. convert
 * fills the text fields, tints the status text when the item carries a color, and sets a new click
 * listener on every bind.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.widget.TextView;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.MyCustomerListBean;

/**
 * Rows of my customers; a row's call button reports the customer's phone.
 */
public class CustomerAdapter extends BaseRecyclerAdapter<MyCustomerListBean.ItemsBean> {

    public interface OnCallClickListener {
        void onCall(String phone);
    }

    /**
     * Null until setOnCallClickListener is called.
     */
    public OnCallClickListener onCallClickListener;

    public CustomerAdapter(Context context) {
        super(context);
    }

    public void setOnCallClickListener(OnCallClickListener listener) {
        onCallClickListener = listener;
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_my_customer;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, MyCustomerListBean.ItemsBean item, int position) {
        // Source and district share one text view, joined by two spaces.
        holder.setText(R.id.tv_customer_name, item.getName())
                .setText(R.id.tv_customer_phone, item.getPhone())
                .setText(R.id.tv_customer_loupan, item.getLpName())
                .setText(R.id.tv_customer_source, item.getLaiyuan() + "  " + item.getQuyu())
                .setText(R.id.tv_customer_time, item.getCreateTime())
                .setText(R.id.tv_customer_status, item.getStatusText());
        TextView status = holder.findView(R.id.tv_customer_status);
        // The item's color string, e.g. "#FF0000", goes to Color.parseColor. A null or empty color
        // skips the tint and leaves whatever text color the view already has.
        if (!TextUtils.isEmpty(item.getStatusColor())) status.setTextColor(Color.parseColor(item.getStatusColor()));
        holder.findView(R.id.btn_call).setOnClickListener(v -> {
            // The listener field is read at click time, so one set after binding still gets the
            // call. With none set, the click does nothing.
            if (onCallClickListener != null) onCallClickListener.onCall(item.getPhone());
        });
    }
}
