/*
 * Pairs the attention list view, which receives the entries to show, with a presenter bound to
 * that view type and to ListPresenter.
 */
package unnamed;

import com.velvenix.trip.model.baen.AttentionListBean;

import java.util.List;

/**
 * 关注
 */

public interface AttentionContract {
    interface  AttentionView extends BaseView,ListDataView {
        void showAttentionList(List<AttentionListBean.ListBean> attentionListBeans);
    }

    interface  AttentionPresenter extends PresenterContract<AttentionView>,ListPresenter {

    }


}
