/*
 * Receives the filter options and appends each group to the presenter's lists. The more-rows fill
 * three parallel lists at the same index, and the tab values seed both the default and the
 * selected lists.
 */
package unnamed;

import com.velvenix.trip.model.baen.FiltrateLoupanListBean;

/**
 * The filter options: fills the presenter's option lists and tab labels, then adds one tab per
 * label.
 */
public class FiltersSubscriber extends BaseObserver<FiltrateLoupanListBean> {
    public final LoupanListPresenter presenter;

    public FiltersSubscriber(LoupanListPresenter presenter, LoupanListContract.View view) {
        super(view);
        this.presenter = presenter;
    }

    @Override
    public void onNext(FiltrateLoupanListBean bean) {
        presenter.areaItems.addAll(bean.getArea());
        presenter.priceItems.addAll(bean.getPrice());
        presenter.orderItems.addAll(bean.getOrder());
        presenter.xszItems.addAll(bean.getXszt());
        // labels, filterKeys and moreItems grow together, so one index addresses the same row in
        // each: the second row's title, key and options all sit at index 1.
        for (FiltrateLoupanListBean.MoreBean row : bean.getMore()) {
            presenter.labels.add(row.getTitle());
            presenter.filterKeys.add(row.getKey());
            presenter.moreItems.add(row.getOptions());
        }
        // The labels must exist before the tabs, which read them.
        presenter.defaultValues.addAll(bean.getTabs());
        // Starts equal to defaultValues but is a separate list, so changing a choice leaves the
        // defaults as received.
        presenter.selectedValues.addAll(bean.getTabs());
        presenter.loadLabels(bean.getTabs());
    }
}
