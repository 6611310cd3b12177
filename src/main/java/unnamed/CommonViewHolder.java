/*
 * Caches the child views of one list row by id, so each id is searched with findViewById at most
 * once while it is found. The holder is stored as the row view's tag so it can be reused.
 */
package unnamed;

import android.util.SparseArray;
import android.view.View;

/**
 * A BaseListAdapter row; its views are looked up once by id. It is the tag of its row view.
 */
public class CommonViewHolder {
    public final View itemView;
    public final SparseArray<View> views = new SparseArray<>();

    public CommonViewHolder(View itemView) {
        this.itemView = itemView;
        itemView.setTag(this);
    }

    public View getView(int id) {
        View view = views.get(id);
        // An id the row lacks stores null, so its lookup repeats on every call.
        if (view == null) {
            view = itemView.findViewById(id);
            views.put(id, view);
        }
        return view;
    }
}
