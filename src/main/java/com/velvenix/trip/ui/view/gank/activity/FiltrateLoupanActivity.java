/*
 * Shows a search and filter screen for a property list. init pads the root for the status bar,
 * builds the search view, adds the list fragment and then applies the "search_content" extra, in
 * that order, so the fragment exists when the query is handed to it. Clearing the query or calling
 * search forwards text to the fragment through filterLoupan. Clicking the search box registers for
 * events and hides the fragment's filter panel, and a later SearchEvent submits its query and
 * removes the sticky event.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpActivity;
import unnamed.EventBusUtils;
import unnamed.LogUtils;
import unnamed.SearchEvent;
import unnamed.SearchQueryListener;
import unnamed.SearchViewHelper;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewUtils;

/**
 * Description: 筛选页面
 */
public class FiltrateLoupanActivity extends BaseMvpActivity {

    /**
     * Stays null until addListFragment runs, so each use checks for null first.
     */
    public FiltrateLoupanListFragment listFragment;

    // CoordinatorLayout 根布局
    @BindView(R.id.layout_coordinator)
    public CoordinatorLayout mCoordinatorLayout;
    // 搜索视图控件
    @BindView(R.id.search_view)
    public SearchView mSearchView;

    @Override
    public void bindPresenter() {}

    @Override
    public int getLayoutId() {
        return R.layout.activity_filtrate_loupan;
    }

    @Override
    public boolean hasTitleBar() {
        return true;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // 应用状态栏高度的内边距
        applyStatusBarPadding();

        // 创建搜索视图
        setupSearchView();
        // 添加列表 Fragment
        addListFragment();

        // 设置查询内容
        String searchInputValue = Objects.requireNonNull(getIntent().getExtras()).getString("search_content");
        // requireNonNull throws if the intent has no extras. A missing key gives a null query, and
        // false sets the text without submitting it.
        mSearchView.setQuery(searchInputValue, false);

        // 提交已输入的查询
        if (listFragment != null) {
            // Hands the initial search text to the list fragment as its selected value.
            listFragment.setSelectedValue(searchInputValue);
        }
    }

    // 应用状态栏高度的内边距
    private void applyStatusBarPadding() {
        // The top padding equals the status bar height, and the other three sides are set to 0.
        mCoordinatorLayout.setPadding(0, StatusBarUtils.getStatusBarHeight(this)
                , 0, 0);
    }

    // 设置搜索视图
    @SuppressLint("ResourceAsColor")
    private void setupSearchView() {
        // Search and voice clicks share searchClickListener. The clear button uses a transparent
        // color, empties the query without submitting it and resets the list with an empty filter.
        SearchViewHelper searchViewHelper = SearchViewHelper.create()
                .attach(this, mSearchView)
                .enable()
                .setSearchClickListener(searchClickListener)
                .setVoiceClickListener(searchClickListener)
                .setClearButton(R.color.colorTransparent, view -> {
                    // 清除查询文本
                    mSearchView.setQuery("", false);
                    filterLoupan("");
                })
                .setQueryListener(new SearchQueryListener(this));
        // The field is replaced with the view that the helper returns from build.
        mSearchView = searchViewHelper.build();
    }

    // 添加列表 Fragment
    private void addListFragment() {
        // The fragment is added into the fl_fragment container with a new transaction.
        if (getFragmentManager() != null) {
            listFragment = new FiltrateLoupanListFragment();
            getSupportFragmentManager()
                    .beginTransaction()
                    .add(R.id.fl_fragment, listFragment)
                    .commit();
        }
    }

    // 返回操作
    @OnClick(R.id.ibtn_go_back)
    public void goBackEvent() {
        // Finishes the screen when the back button is tapped.
        finishActivity();
    }

    // 搜索框点击事件
    public View.OnClickListener searchClickListener = view->{
        // 注册事件
        EventBusUtils.register(this);
        // In this class, registration happens only in this listener, so SearchEvent is received
        // only after the search box or voice button has been clicked.
        if (null != listFragment) {
            listFragment.hideFilterPanel();
        }
        // 关闭输入法
        ViewUtils.setSoftInputEnabled(this, false);
    };

    // 搜索事件处理
    @Subscribe(priority = 1999, threadMode = ThreadMode.POSTING)
    public void searchEvent(SearchEvent searchEvent) {
        // Priority 1999 puts this subscriber ahead of lower-priority ones, and POSTING runs it on
        // the poster's thread. The query is set and submitted, and the event is then removed from
        // the sticky store so it is not delivered again.
        LogUtils.i("SearchEvent->" + FiltrateLoupanActivity.class.getName());

        // 提交已输入的查询
        mSearchView.setQuery(searchEvent.getQuery(), true);

        // 取消粘性事件更新
        EventBusUtils.removeStickyEvent(searchEvent);
    }

    // 调用筛选楼盘列表 Fragment 的筛选方法
    public static void search(FiltrateLoupanActivity activity, String str) {
        // Static bridge that forwards text to filterLoupan for callers that hold only the
        // activity.
        activity.filterLoupan(str);
    }

    private void filterLoupan(String str) {
        // Does nothing before the fragment has been created.
        if (listFragment != null) {
            listFragment.setValueAndRefresh(str);
        }
    }
}
