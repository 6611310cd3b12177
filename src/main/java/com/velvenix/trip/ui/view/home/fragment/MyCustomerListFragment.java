/*
 * Shows a customer list in a refreshable RecyclerView and gives the presenter its list type and
 * search keyword through getType and getKeyword. initData reads the type from the arguments, sets
 * up the refresh layout and list, then asks the presenter to load. Results come back through
 * showCustomers, and the refresh state through finishRefresh, finishLoadMore and setNoMoreData.
 * search stores a new keyword and starts an automatic refresh. A tap on a phone number requests
 * the call permission and then dials; each request is held in a CompositeDisposable that onDestroy
 * disposes.
 */
package com.velvenix.trip.ui.view.home.fragment;

import android.os.Bundle;
import android.text.TextUtils;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.MyCustomerListBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import unnamed.BaseMvpListFragment;
import unnamed.CustomerAdapter;
import unnamed.CustomerListContract;
import unnamed.CustomerListPresenter;
import unnamed.CustomerRefreshListener;
import unnamed.DividerDecoration;
import unnamed.IntentUtils;
import unnamed.LogUtils;
import unnamed.PermissionUtils;
import io.reactivex.disposables.CompositeDisposable;

public class MyCustomerListFragment extends BaseMvpListFragment<CustomerListPresenter> implements CustomerListContract.View {

    @BindView(R.id.module_refresh_layout)
    public SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;

    public CustomerAdapter adapter;

    public int type;

    public String keyword;  // 搜索内容
    /**
     * Created in initData and set to null in onDestroy; it holds the permission requests started
     * from phone-number taps.
     */
    public CompositeDisposable disposables;

    public MyCustomerListFragment() {
        getComponent().inject(this);
    }

    /**
     * Sets the type that getType reports, also in the arguments, from which initData takes it
     * again when Android re-creates the fragment through the no-argument constructor. This
     * constructor does not call getComponent().inject, while the no-argument one does.
     */
    public MyCustomerListFragment(int type) {
        this.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        setArguments(args);
    }

    @Override
    public int getLayoutId() {
        return R.layout.module_refresh_layout_and_recyclerview;
    }

    @Override
    public void initData() {
        // Replaces any value set by the one-argument constructor. requireArguments throws
        // IllegalStateException when no arguments were set, so a fragment built with the
        // no-argument constructor needs arguments before initData runs.
        type = requireArguments().getInt("type");
        disposables = new CompositeDisposable();
        initRefreshLayout();
        initRecyclerView();

        // Runs after the adapter exists, so showCustomers can use it even if the presenter answers
        // at once.
        presenter.loadData();
    }

    @Override
    public void inject() {
        getComponent().inject(this);
    }

    private void initRecyclerView() {
        mRcv.setLayoutManager(new LinearLayoutManager(getContext()));
        mRcv.addItemDecoration(new DividerDecoration(getContext(), 0, R.drawable.divider_horizontal_list));
        adapter = new CustomerAdapter(getContext());
        mRcv.setAdapter(adapter);

        // The phone number comes from the adapter. Dialling happens only in the callback given to
        // PermissionUtils, and the returned disposable is kept so onDestroy can dispose a request
        // still in progress.
        adapter.setOnCallClickListener(phone -> {
            LogUtils.debug("要拨打的电话: " + phone);
            disposables.add(PermissionUtils.requestCallPhone(getContext(), () -> {
                IntentUtils.dial(getContext(), phone);
            }));
        });
    }

    private void initRefreshLayout() {
        // Refresh动作监听
        mRefreshLayout.setOnRefreshLoadMoreListener(new CustomerRefreshListener(this));
    }

    /**
     * 设置搜索内容并刷新
     */
    public void search(String newText) {
        keyword = newText;
        // The refresh layout is null before the views are bound; in that case the keyword is only
        // stored, and later calls to getKeyword return it.
        if (mRefreshLayout != null) {
            mRefreshLayout.autoRefresh();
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

    @Override
    public void setNoMoreData() {
        mRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposables != null) {
            // Disposing stops any requests still in progress. Setting the field to null makes a
            // second onDestroy call skip this block.
            disposables.dispose();
            disposables = null;
        }
    }


    /* ------------------------------- CustomerListContract.View 实现 ---------------------------------- */

    @Override
    public int getType() {
        return type;
    }

    @Override
    public String getKeyword() {
        return keyword;
    }

    @Override
    public void showCustomers(List<MyCustomerListBean.ItemsBean> data) {
        adapter.setData(data);
    }

    /**
     * 判断是否与当前搜索内容一致
     */
    public boolean matchesKeyword(String keyword) {
        // A null or empty keyword becomes "". So matchesKeyword("") is true before any search, and
        // matchesKeyword(null) is false because "".equals(null) is false.
        if (TextUtils.isEmpty(this.keyword)) {
            this.keyword = "";
        }
        return this.keyword.equals(keyword);
    }
}
