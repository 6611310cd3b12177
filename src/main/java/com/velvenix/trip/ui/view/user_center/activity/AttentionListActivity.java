/*
 * Shows the user's followed list with pull-to-refresh and load-more. initData sets up the toolbar,
 * the refresh layout and the list, then asks the presenter to load. The presenter reports back
 * through the AttentionView methods: showAttentionList fills the adapter, and the finish methods
 * end the refresh or load-more animation. Tapping a row opens the details screen for that item's
 * id.
 */
package com.velvenix.trip.ui.view.user_center.activity;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.AttentionListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.AttentionAdapter;
import unnamed.AttentionContract;
import unnamed.AttentionListPresenter;
import unnamed.AttentionRefreshListener;
import unnamed.BaseMvpActivity;
import unnamed.DividerDecoration;
import unnamed.AppUtils;

/**
 * @description 我的关注列表
 */
public class AttentionListActivity extends BaseMvpActivity<AttentionListPresenter> implements AttentionContract.AttentionView {
    @BindView(R.id.module_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;

    public AttentionAdapter attentionAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_attention_list;

    }

    @Override
    public boolean isBackEnabled() {
        // Enables back navigation on this screen.
        return true;
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        initToolbar();
        initRefresh();
        initRecycler();
        // Loading runs last because showAttentionList writes to attentionAdapter, which
        // initRecycler creates.
        mPresenter.loadAttentionList();
    }


    @Override
    public void initInjector() {
        getComponent().inject(this);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    @Override
    public void finishLoadMoreWithNoMoreData() {
        // Ends load-more and marks that no further pages exist.
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    /**
     * 初始化标题栏
     */
    private void initToolbar() {
        setupToolbar(mToolbar, getString(R.string.str_title_my_attention), null);
    }

    /**
     * 初始化刷新
     */
    private void initRefresh() {
        // Refresh and load-more callbacks go to a listener that holds this activity.
        mRefreshLayout.setOnRefreshLoadMoreListener(new AttentionRefreshListener(this));

    }

    /**
     * 初始化列表
     */
    private void initRecycler() {
        mRcv.setLayoutManager(new LinearLayoutManager(this));
        // Adds a horizontal divider drawable between rows.
        mRcv.addItemDecoration(new DividerDecoration(this, 0, R.drawable.divider_horizontal_list));
        mRcv.setAdapter(attentionAdapter = new AttentionAdapter(this));
        // The row's position picks the adapter item, and that item's id is passed to the details
        // screen.
        attentionAdapter.setOnItemClickListener((v, position) -> AppUtils.openLoupanDetails(this, attentionAdapter.getItem(position).getId()));

    }

    @Override
    public void showAttentionList(List<AttentionListBean.ListBean> list) {
        attentionAdapter.setData(list);
    }
}
