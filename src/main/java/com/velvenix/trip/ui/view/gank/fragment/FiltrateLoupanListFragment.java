/*
 * Shows a refreshable list of loupan items under a row of filter tabs and a sort button, with a
 * popup of options below the tabs and an overlay frame (mFiltrateFl) behind it. initData wires the
 * tab listener, the pull-to-refresh listener, the list and the popup helper, then has the
 * presenter load the filter tabs and the first page. The presenter builds the tab row through
 * addTab and reads the chosen values back through getArea, getPrice, getOrder, getXszt, getKeyword
 * and getFilterValues. Opening a tab or the sort panel fills the popup through loadTabData and
 * registers with EventBus; an OptionSelectedEvent, or a final MoreOptionsEvent, stores the choice
 * in the field picked by selectedTab, closes the panel, refreshes the list and unregisters. So
 * selectedTab must be set before loadTabData runs, and tabViews must hold one entry per tab in
 * index order.
 */
package com.velvenix.trip.ui.view.gank.fragment;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.LoupanListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpFragment;
import unnamed.DividerDecoration;
import unnamed.FilterPopupHelper;
import unnamed.OptionSelectedEvent;
import unnamed.EventBusUtils;
import unnamed.LoupanListContract;
import unnamed.LoupanListAdapter;
import unnamed.LoupanListPresenter;
import unnamed.LogUtils;
import unnamed.MoreOptionsEvent;
import unnamed.PopupWindowBuilder;
import androidx.core.widget.PopupWindowCompat;
import unnamed.RefreshListener;
import unnamed.ResUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppUtils;
import unnamed.ViewUtils;

public class FiltrateLoupanListFragment extends BaseMvpFragment<LoupanListPresenter> implements LoupanListContract.View {

    // UI相关
    public PopupWindow popupWindow;
    public LoupanListAdapter adapter;
    // 筛选帮助类
    public FilterPopupHelper popupHelper;
    // tab选中的下标
    public int selectedTab = -1;
    /**
     * Search keyword returned by getKeyword; set by setSelectedValue and setValueAndRefresh.
     */
    public String selectedValue;
    // 第一个tab选中的值
    public String firstTabValue;
    // 第二个tab选中的值
    public String secondTabValue;
    // 第三个tab选中的值
    public String thirdTabValue;
    // 排序值
    public String sortValue;
    // 多选值
    public String[] moreOptions;
    // 排序面板是否关闭
    public boolean sortPanelClosed = Boolean.TRUE;
    // 筛选条件是否有改变
    public boolean filterChanged;
    // tab对应的view
    public List<Map<String, Object>> tabViews = new ArrayList<>();
    // tab的key
    public final String textViewKey = "TextView", imageViewKey = "ImageView";
    // 排序所在的下标
    public final int sortTabIndex = 4;

    /**
     * Views bound by FiltrateLoupanListFragment_ViewBinding and set back to null by its unbind, so
     * they are usable only while bound.
     */
    @BindView(R.id.tbl_filtrate)
    public XTabLayout mTbl;
    @BindView(R.id.ibtn_filtrate_sort)
    public ImageButton mFiltrateSortIbtn;
    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;
    @BindView(R.id.fl_filtrate)
    public FrameLayout mFiltrateFl;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_filtrate_loupan_list;
    }

    @Override
    public void initView() {
        getComponent().inject(this);
    }

    @Override
    public void initData() {

        initTabs();
        initRefresh();
        initRecyclerView();
        initPopupHelper();

        // The overlay frame starts hidden; showPopup and an opening sort button show it.
        ViewUtils.setVisibleAnimated(mFiltrateFl, false);

        // Filter tabs are requested first, then the first page; the value getters below all return
        // null at this point.
        presenter.loadFilters();
        presenter.refresh();
    }

    /**
     * 初始化筛选的tabs
     */
    private void initTabs() {
        mTbl.setOnTabSelectedListener(new TabSelectedListener(this));
    }

    /**
     * 初始化popupHelper
     */
    private void initPopupHelper() {
        // Guarded so a second call keeps the existing helper instead of creating another.
        if (popupHelper == null) {
            popupHelper = new FilterPopupHelper(getHostContext());
        }
    }

    /**
     * 初始化RecyclerView列表
     */
    private void initRecyclerView() {
        // 初始化列表样式和列表数据
        mRcv.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRcv.addItemDecoration(new DividerDecoration(getHostContext(), 0, R.drawable.divider_horizontal_list));
        mRcv.setAdapter(adapter = new LoupanListAdapter(getHostContext()));
        adapter.setOnItemClickListener((v, position) -> {
            // Opens the details page for the id of the item at the clicked position.
            AppUtils.openLoupanDetails(getHostContext(), adapter.getItem(position).getId());
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new RefreshListener(this));
    }

    // 点击事件
    @OnClick({R.id.fl_filtrate, R.id.ibtn_filtrate_sort})
    public void clickEvent(View v) {
        switch (v.getId()) {
            // Tapping the overlay cancels the panel: the selection is reset, the popup is
            // dismissed (togglePopup also clears selectedTab and resets again when it was
            // showing), and the overlay is hidden.
            case R.id.fl_filtrate:
                // 重置筛选
                resetFilter();
                togglePopup();
                ViewUtils.setVisible(mFiltrateFl, false);
                filterChanged = Boolean.TRUE;
                break;
            case R.id.ibtn_filtrate_sort:
                // 排序筛选
                if (sortPanelClosed) {
                    sortPanelClosed = Boolean.FALSE;
                    selectedTab = sortTabIndex;
                    loadTabData(sortTabIndex);
                } else {
                    sortPanelClosed = Boolean.TRUE;
                    togglePopup();
                }
                // Overlay and sort icon follow the new state: open shows the overlay and the lit
                // icon, closed hides the overlay and restores the default icon.
                ViewUtils.setVisible(mFiltrateFl, !sortPanelClosed);

                setSortIconActive(!sortPanelClosed);

                filterChanged = Boolean.TRUE;
                break;
        }
    }

    /**
     * 菜单开关
     */
    private void togglePopup() {
        // Nothing to toggle before showPopup has built the window.
        if (popupWindow == null) {
            return;
        }
        // Dismissing also clears selectedTab and resets the selection; showing anchors the popup
        // under the tab row.
        if (popupWindow.isShowing()) {
            popupWindow.dismiss();
            selectedTab = -1;
            resetFilter();
        } else {
            PopupWindowCompat.showAsDropDown(popupWindow, mTbl, 0, 0, Gravity.BOTTOM);
        }
    }

    @Override
    public void showList(List<LoupanListBean.ListBean> list) {
        adapter.setData(list);
    }

    @Override
    public void addTab(int index) {
        // The tab is added unselected, so no onTabSelected fires and no popup opens while the
        // presenter builds the row.
        mTbl.addTab(mTbl.newTab().setCustomView(createTabView(index)), false);
    }

    /**
     * 初始化tab的view
     */
    private View createTabView(int index) {

        View view = ViewUtils.inflate(getHostContext(), R.layout.item_tablayout_filtrate, mTbl);

        TextView textView = view.findViewById(R.id.tv_filtrate_name);
        ImageView imageView = view.findViewById(R.id.iv_icon);

        // The tab's text and icon views are appended to tabViews, which updateTab looks up by tab
        // index, so addTab must be called with indexes 0, 1, 2 and so on, in order.
        Map<String, Object> map = new HashMap<>();
        map.put(textViewKey, textView);
        map.put(imageViewKey, imageView);
        tabViews.add(map);

        // Right after the append, index must equal tabViews.size() - 1 (first call: index 0, size
        // 1), or the lookup reads another tab's views or goes out of range.
        updateTab(Boolean.FALSE, index);

        return view;
    }

    /**
     * 设置排序图标为高亮状态
     *
     * @param isActive 是否高亮
     */
    private void setSortIconActive(boolean isActive) {
        // Turning the icon off also marks the sort panel closed, keeping sortPanelClosed in step
        // with the icon after resetFilter or a tab selection.
        if (!isActive) {
            sortPanelClosed = Boolean.TRUE;
        }
        mFiltrateSortIbtn.setImageDrawable(ResUtils.getDrawable(getHostContext(),
                isActive ? R.mipmap.btn_sort_light : R.mipmap.btn_sort_defualt));
    }

    /**
     * 更新tab选中状态和文案
     *
     * @param isSelected 是否选中
     * @param index      指定tab
     */
    @Override
    public void updateTab(boolean isSelected, int index) {
        // -1 means no tab is selected and 4 is the sort panel, which has no entry in tabViews, so
        // both are skipped.
        if (index != -1 && index != sortTabIndex) {
            Map<String, Object> map = tabViews.get(index);
            TextView textView = (TextView) map.get(textViewKey);
            ImageView imageView = (ImageView) map.get(imageViewKey);
            if (textView != null) {
                // The label is the presenter's stored value for this tab, such as the key set by
                // filtrateEvent.
                textView.setText(presenter.getSelectedValue(index));
            }
            if (textView != null) {
                textView.setTextColor(ResUtils.getColor(getHostContext(),
                        isSelected ? R.color.colorRed_cc0 : R.color.colorDarkBlack));
            }
            if (imageView != null) {
                imageView.setImageDrawable(ResUtils.getDrawable(getHostContext(),
                        isSelected ? R.mipmap.ic_arraw_filterate_open : R.mipmap.ic_arraw_filterate_close));
            }
        }
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    /**
     * 重置筛选
     */
    private void resetFilter() {
        filterChanged = Boolean.TRUE;
        setSortIconActive(Boolean.FALSE);
        presenter.resetSelection();
    }

    /**
     * 隐藏筛选布局
     */
    public void hideFilterPanel() {
        // selectedTab is cleared first; the popup is dismissed only if it exists and is showing,
        // so with no open panel this only resets and hides the overlay.
        selectedTab = -1;
        if (popupWindow != null && popupWindow.isShowing()) {
            popupWindow.dismiss();
        }
        resetFilter();
        ViewUtils.setVisible(mFiltrateFl, false);
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 显示筛选菜单
     *
     * @param view 显示筛选的View
     */
    private void showPopup(View view) {
        // The window is built once, from the view passed on the first call; later calls show that
        // same window without replacing its content.
        if (popupWindow == null) {
            popupWindow = PopupWindowBuilder
                    .create().setContentView(getHostContext(), view)
                    .setSize(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT)
                    .setAnimationStyle(R.style.StyleAnimPopwindowScale).build();
        }
        // Anchored below the tab row; the current tab is then highlighted, which does nothing for
        // the sort panel at index 4.
        PopupWindowCompat.showAsDropDown(popupWindow, mTbl, 0, 0, Gravity.BOTTOM);
        ViewUtils.setVisible(mFiltrateFl, Boolean.TRUE);
        updateTab(Boolean.TRUE, selectedTab);
    }

    /**
     * 隐藏筛选并刷新列表
     */
    private void reloadData() {
        // 隐藏筛选菜单和布局
        hideFilterPanel();
        // Runs after the panel is hidden; hideFilterPanel leaves the area, price, order and sort
        // fields untouched, so the refresh sees the stored values.
        presenter.refresh();
    }

    // 筛选选中后刷新数据
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void filtrateEvent(OptionSelectedEvent event) {
        LogUtils.info("filtrateEvent: " + FiltrateLoupanListFragment.class.getName());
        String key = event.getKey();
        String value = event.getValue();
        // key is what the tab shows, value is what the getters return; with selectedTab 1 the tab
        // label becomes key and secondTabValue, read by getPrice, becomes value.
        presenter.setSelectedValue(selectedTab, key);
        // 更新tab
        updateTab(Boolean.TRUE, selectedTab);
        // Tab 3 is not handled here, since its choices arrive as a MoreOptionsEvent; with
        // selectedTab -1 no field changes.
        switch (selectedTab) {
            case 0:
                firstTabValue = value;
                break;
            case 1:
                secondTabValue = value;
                break;
            case 2:
                thirdTabValue = value;
                break;
            case sortTabIndex:
                sortValue = value;
                break;
        }
        // 重新拼装参数刷新列表
        reloadData();
        // Unregistering after one selection keeps later events away from this fragment until
        // loadTabData registers it again.
        EventBusUtils.unregister(this);
    }

    public void setValueAndRefresh(String keyword) {

        // getKeyword will return this keyword; autoRefresh starts the layout's refresh as if
        // pulled.
        selectedValue = keyword;
        // 刷新数据
        mRefreshLayout.autoRefresh();
    }

    public void setSelectedValue(String keyword) {
        // Stores the keyword without refreshing; it takes effect on the next refresh.
        selectedValue = keyword;
    }

    // 筛选结束后刷新数据
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void filtrateMoreOptionEvent(MoreOptionsEvent event) {
        LogUtils.info("filtrateMoreOptionEvent: " + FiltrateLoupanListFragment.class.getName());
        // The array is kept as is for getFilterValues; the loop only picks the tab label.
        moreOptions = event.getOptions();
        int filledCount = 0;
        String label = null;
        for (String str : moreOptions) {
            if (!TextUtils.isEmpty(str)) {
                filledCount++;
                label = str;
            }
        }
        // No filled option gives 更多, exactly one gives that option, more than one gives 多选; e.g.
        // {null, "A", null} gives "A" and {"A", "B"} gives 多选.
        if (filledCount == 0) {
            label = "更多";
        } else if (filledCount > 1) {
            label = "多选";
        }
        presenter.setSelectedValue(selectedTab, label);
        updateTab(Boolean.TRUE, selectedTab);

        // Non-final events only relabel the tab; only a final one reloads the list and
        // unregisters.
        if (event.isFinal()) {

            // 重新拼装参数刷新列表
            reloadData();
            EventBusUtils.unregister(this);
        }
    }

    /**
     * tab切换后拼装加载条件和数据加载条件
     */
    private void loadTabData(int tabIndex) {
        // 拼装显示数据和选中数据
        switch (tabIndex) {
            // Each index picks its presenter items: 0 area, 1 price, 2 order, 4 sort. An index
            // outside 0 to 4 loads no options, yet the popup is still shown and the fragment
            // registered.
            case 0:
                popupHelper.showOptions(tabIndex, presenter.getAreaItems());
                break;
            case 1:
                popupHelper.showOptions(tabIndex, presenter.getPriceItems());
                break;
            case 2:
                popupHelper.showOptions(tabIndex, presenter.getOrderItems());
                break;
            // Tab 3 uses the showOptions overload that takes labels and the "more" rows' options,
            // with no tab index.
            case 3:
                // 加载标签的数据
                popupHelper.showOptions(presenter.getLabels(), presenter.getMoreItems());
                break;
            case sortTabIndex:
                popupHelper.showOptions(tabIndex, presenter.getXszItems());
                break;
        }
        // 显示筛选布局
        showPopup(popupHelper.getManageLayoutView());
        // 列表加载数据
        EventBusUtils.register(this);
    }

    @Override
    public String getArea() {
        // Returns the value last stored by filtrateEvent for tab 0, null until then; tabs 1, 2 and
        // 4 feed getPrice, getOrder and getXszt the same way.
        return firstTabValue;
    }

    @Override
    public String getPrice() {
        return secondTabValue;
    }

    @Override
    public String getOrder() {
        return thirdTabValue;
    }

    @Override
    public String getXszt() {
        return sortValue;
    }

    @Override
    public String getKeyword() {
        return selectedValue;
    }

    @Override
    public String[] getFilterValues() {
        // Returns the array from the last MoreOptionsEvent itself, null before any such event.
        return moreOptions;
    }

    /**
     * Selecting a tab closes the sort state and opens the tab's options; tapping the selected tab
     * again closes its popup when open, else opens it.
     */
    static class TabSelectedListener implements XTabLayout.OnTabSelectedListener {
        final FiltrateLoupanListFragment fragment;

        TabSelectedListener(FiltrateLoupanListFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onTabSelected(XTabLayout.Tab tab) {
            // Set before loadTabData so the event handlers know which field and tab label to
            // update.
            fragment.selectedTab = tab.getPosition();
            // Switching to a tab turns the sort icon off and marks the sort panel closed.
            fragment.setSortIconActive(false);
            fragment.loadTabData(tab.getPosition());
        }

        @Override
        public void onTabUnselected(XTabLayout.Tab tab) {
            // The tab left behind loses its highlight, and its label is reread from the presenter.
            fragment.updateTab(false, tab.getPosition());
        }

        @Override
        public void onTabReselected(XTabLayout.Tab tab) {
            // Tapping the open tab again closes its panel and resets the selection; otherwise it
            // reopens like a new selection.
            if (fragment.popupWindow != null && fragment.popupWindow.isShowing()) {
                fragment.hideFilterPanel();
            } else {
                onTabSelected(tab);
            }
        }
    }
}
