/*
 * An adapter base for RecyclerView: data is the only row store, each row's holder is bound through
 * convert, and clicks go to one optional listener.
 */
package unnamed;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of T: one row layout, rows bound by convert, row clicks
 * reported with their position.
 */
public abstract class BaseRecyclerAdapter<T> extends RecyclerView.Adapter<ItemViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public final Context context;
    public final List<T> data = new ArrayList<>();
    public OnItemClickListener onItemClickListener;

    public BaseRecyclerAdapter(Context context) {
        this.context = context;
    }

    /**
     * Replaces the rows with a copy of the given list (null clears).
     */
    public void setData(List<T> list) {
        // The list is copied, so later changes to the caller's list do not reach the adapter.
        data.clear();
        if (list != null) {
            data.addAll(list);
        }
        notifyDataSetChanged();
    }

    public T getItem(int position) {
        return data.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
    }

    public abstract int getItemLayoutId();

    public abstract void convert(ItemViewHolder holder, Context context, T item, int position);

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Attaching is left to RecyclerView; the parent only supplies layout params.
        View view = LayoutInflater.from(context).inflate(getItemLayoutId(), parent, false);
        return new ItemViewHolder(context, view);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        convert(holder, context, getItem(position), position);
        // The click handler is set on every bind, and the listener field is read at click time, so
        // a listener set after binding still works.
        holder.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                // The position is read at click time, so it reflects moves since binding; for a
                // row already removed it is RecyclerView.NO_POSITION.
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return data.size();
    }
}
