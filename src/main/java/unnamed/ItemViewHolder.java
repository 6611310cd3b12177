/*
 * A RecyclerView holder that caches child views by id and offers chained setters for text, images
 * and visibility. Each setter goes through findView, so a child found once is reused on later
 * binds instead of being searched for again in the item view.
 */
package unnamed;

import android.content.Context;
import android.util.SparseArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.annotation.NonNull;

public class ItemViewHolder extends RecyclerView.ViewHolder {

    public Context context;
    public SparseArray<View> views;

    public ItemViewHolder(Context context, @NonNull View v) {
        super(v);
        this.context = context;
        this.views = new SparseArray<>();
    }

    public ItemViewHolder setText(int viewId, CharSequence text) {
        TextView tv = findView(viewId);
        tv.setText(text);
        return this;
    }

    public ItemViewHolder setImageResource(int viewId, int resId) {
        ImageView iv = findView(viewId);
        iv.setImageResource(resId);
        return this;
    }

    /**
     * The cast is unchecked, so asking for the wrong view type fails with ClassCastException where
     * the caller uses the result; an id that finds nothing stores null and is searched for again
     * next time.
     */
    public <T extends View> T findView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            this.views.put(viewId, view);
        }
        return (T) view;
    }

    public ItemViewHolder loadImage(int viewId, Object source) {
        ImageView imageView = findView(viewId);
        // Loading is delegated to ImageLoader with the holder's context.
        ImageLoader.loadImage(context, source, imageView);
        return this;
    }

    public ItemViewHolder loadImageWithOptions(int viewId, Object source) {
        ImageView imageView = findView(viewId);
        ImageLoader.loadImage(context, source, imageView);
        return this;
    }

    public ItemViewHolder setVisibility(int viewId, int visibility) {
        View view = findView(viewId);
        view.setVisibility(visibility);
        return this;
    }

    public void setOnClickListener(View.OnClickListener click) {
        // Both listeners attach to the whole item view, not to a child.
        itemView.setOnClickListener(click);
    }

    public void setOnLongClickListener(View.OnLongClickListener longClick) {
        itemView.setOnLongClickListener(longClick);
    }
}
