/*
 * Turns three unrelated news bean types into one News row type, so a single recycler layout can
 * show them all. setData copies the shared fields of each recognised bean into a News. convert
 * binds cover, title and time, and shows the share button only when a listener is set. The
 * listener is read at bind time, which is why setting it forces a full rebind.
 */
package unnamed;

import android.content.Context;
import android.view.View;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.HomeBean;
import com.velvenix.trip.model.baen.HousingHeadlinesListBean;
import com.velvenix.trip.model.baen.LoupanDetailsBean;

import java.util.ArrayList;
import java.util.List;

/**
 * News rows (cover, title, date) for the home tab (HomeBean.NewsBean), the headlines
 * (HousingHeadlinesListBean.ListBean) and a property's details (LoupanDetailsBean.NewsBean). With
 * a share listener set, each row shows a share button that passes the item's id.
 */
public class NewsAdapter extends BaseRecyclerAdapter<NewsAdapter.News> {

    public interface OnShareClickListener {
        void onShareClick(String id);
    }

    /**
     * The fields the three news beans have in common.
     */
    public static class News {
        /**
         * Copied once from the bean in setData; convert never binds url, which is only exposed
         * through getUrl.
         */
        public final String id, title, thumb, inputtime, url;

        News(String id, String title, String thumb, String inputtime, String url) {
            this.id = id;
            this.title = title;
            this.thumb = thumb;
            this.inputtime = inputtime;
            this.url = url;
        }

        public String getUrl() {
            return url;
        }
    }

    public OnShareClickListener onShareClickListener;

    public NewsAdapter(Context context) {
        super(context);
    }

    /**
     * Takes a list of any of the three news beans.
     */
    @Override
    @SuppressWarnings({"rawtypes", "unchecked"})
    public void setData(List list) {
        // Each call replaces the whole data set; elements of any other type are skipped silently,
        // so a list of one HomeBean.NewsBean and one String yields one row.
        List<News> rows = new ArrayList<>();
        // A null list is treated as empty and produces zero rows.
        for (Object o : list == null ? new ArrayList<>() : (List<Object>) list) {
            if (o instanceof HomeBean.NewsBean) {
                HomeBean.NewsBean n = (HomeBean.NewsBean) o;
                rows.add(new News(n.getId(), n.getTitle(), n.getThumb(), n.getInputtime(), n.getUrl()));
            } else if (o instanceof HousingHeadlinesListBean.ListBean) {
                HousingHeadlinesListBean.ListBean n = (HousingHeadlinesListBean.ListBean) o;
                rows.add(new News(n.getId(), n.getTitle(), n.getThumb(), n.getInputtime(), n.getUrl()));
            } else if (o instanceof LoupanDetailsBean.NewsBean) {
                LoupanDetailsBean.NewsBean n = (LoupanDetailsBean.NewsBean) o;
                rows.add(new News(n.getId(), n.getTitle(), n.getThumb(), n.getInputtime(), n.getUrl()));
            }
        }
        super.setData(rows);
    }

    public void setOnShareClickListener(OnShareClickListener listener) {
        onShareClickListener = listener;
        // Rebinds the visible rows so the share button's visibility follows the new listener at
        // once.
        notifyDataSetChanged();
    }

    @Override
    public int getItemLayoutId() {
        return R.layout.item_news;
    }

    @Override
    public void convert(ItemViewHolder holder, Context context, News item, int position) {
        holder.loadImage(R.id.iv_thumb, item.thumb)
                .setText(R.id.tv_title, item.title)
                .setText(R.id.tv_time, item.inputtime)
                .setVisibility(R.id.tv_share, onShareClickListener == null ? View.GONE : View.VISIBLE);
        // The listener is read when the button is clicked, not when the row is bound, and it
        // receives the row's id.
        holder.findView(R.id.tv_share).setOnClickListener(v -> onShareClickListener.onShareClick(item.id));
    }
}
