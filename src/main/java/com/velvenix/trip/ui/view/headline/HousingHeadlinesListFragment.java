package com.velvenix.trip.ui.view.headline;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.HousingHeadlinesListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpListFragment;
import unnamed.DividerDecoration;
import unnamed.HousingHeadlinesPresenter;
import unnamed.HousingHeadlinesContract;
import unnamed.EventBusUtils;
import unnamed.LoginEvent;
import unnamed.LogUtils;
import unnamed.NewsAdapter;
import unnamed.NewsRefreshListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.AppUtils;

/**
 * One headline list page. typeId holds the server typeid of the page's category and is
 * returned by getTypeId.
 */
public class HousingHeadlinesListFragment extends BaseMvpListFragment<HousingHeadlinesPresenter> implements HousingHeadlinesContract.View {

    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;

    public NewsAdapter adapter;
    // 登录后跳转到指定页面
    public boolean waitingForLogin;
    // 要分享的新闻
    public String shareNewsId;
    public int typeId;

    /**
     * Android re-creates fragments through a public no-arg constructor and hands back the
     * arguments, from which initView takes typeId again.
     */
    public HousingHeadlinesListFragment() {}

    /**
     * Used by createFragment for each tab. The typeid is kept in this field and in the arguments.
     */
    public HousingHeadlinesListFragment(int typeId) {
        this.typeId = typeId;
        Bundle args = new Bundle();
        args.putInt("tabIndex", typeId);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_refresh_layout_and_recyclerview;
    }

    @Override
    public void initView() {
        typeId = requireArguments().getInt("tabIndex");
        getComponent().inject(this);
    }

    @Override
    public void initData() {

        initRefresh();
        initRecyclerView();

        presenter.refresh();
    }

    /**
     * 初始化RecyclerView列表
     */
    private void initRecyclerView() {
        // 初始化列表样式和列表数据
        mRcv.setLayoutManager(new LinearLayoutManager(getHostContext()));
        mRcv.addItemDecoration(new DividerDecoration(getHostContext(), 0, R.drawable.divider_horizontal_list));
        mRcv.setAdapter(adapter = new NewsAdapter(getHostContext()));
        adapter.setOnItemClickListener((v, position) -> {
            AppUtils.openWebPage(getHostContext(), adapter.getItem(position).getUrl());
        });
        adapter.setOnShareClickListener(newsId -> {
            // The flag is set before the page opens, so a later LoginEvent reopens the share
            // page for this news item.
            waitingForLogin = true;
            shareNewsId = newsId;
            // 请求数据
            EventBusUtils.register(this);
            shareNews();
        });
    }

    /**
     * 初始化下拉刷新
     */
    private void initRefresh() {
        mRefreshLayout.setOnRefreshLoadMoreListener(new NewsRefreshListener(this));
    }

    private void shareNews() {
        AppUtils.openShare(getHostContext(), "news", shareNewsId);
    }

    @Override
    public void showNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public int getTypeId() {
        return typeId;
    }

    @Override
    public void setData(List<HousingHeadlinesListBean.ListBean> list) {
        adapter.setData(list);
    }

    @Override
    public void finishRefresh() {
        mRefreshLayout.finishRefresh();
    }

    @Override
    public void finishLoadMore() {
        mRefreshLayout.finishLoadMore();
    }

    // 登陆成功后继续下一流程
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1996)
    public void loginTypeEvent(LoginEvent event) {
        LogUtils.info("loginTypeEvent: " + HousingHeadlinesListFragment.class.getName());
        LogUtils.info("登陆成功,返回登陆成功类型: " + event.getType());
        // 登陆成功跳转到指定页面
        if (waitingForLogin) {
            // Cleared before shareNews, so one login reopens the page only once. Events arriving
            // while the flag is false are only logged.
            waitingForLogin = Boolean.FALSE;
            shareNews();
        }
    }
}
