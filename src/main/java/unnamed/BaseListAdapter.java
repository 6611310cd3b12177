/*
 * An adapter base for ListView and GridView. data is the only row store and setData refreshes it.
 * getView inflates or reuses a row and hands it to convert together with its CommonViewHolder.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * ListView/GridView adapter over a list of T: one row layout, rows bound by convert.
 */
public abstract class BaseListAdapter<T> extends BaseAdapter {
    public final Context context;
    public final List<T> data = new ArrayList<>();

    public BaseListAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with a copy of the given list (null clears).
     */
    public void setData(List<T> list) {
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public abstract int getLayoutId();

    public abstract void convert(Context context, CommonViewHolder holder, T item, int position);

    @Override
    public int getCount() {
        return data.size();
    }

    @Override
    public T getItem(int position) {
        return data.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row position doubles as the id, so ids do not stay stable across setData.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CommonViewHolder holder;
        // A null convertView means there is no row to recycle, so a new holder is built around a
        // freshly inflated layout; otherwise the holder kept in the row's tag is reused.
        if (convertView == null) {
            holder = new CommonViewHolder(LayoutInflater.from(context).inflate(getLayoutId(), parent, false));
        } else {
            holder = (CommonViewHolder) convertView.getTag();
        }
        convert(context, holder, getItem(position), position);
        return holder.itemView;
    }
}
