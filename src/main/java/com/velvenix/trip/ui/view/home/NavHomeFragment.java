/*
 * Builds the home tab as a stack of modules inside mNestedChildLl: a banner, a menu grid, a
 * scrolling notice and three titled lists. It then asks the injected presenter to load data.
 * Results come back through the HomeContract.View show methods. Each one hands its items to the
 * adapter or view made during setup, so the modules must exist before loadData runs. Clicks open
 * search, banners, web pages, details or menu targets through AppUtils. A menu or share click
 * registers the fragment on EventBus, and a later LoginEvent reopens the chosen menu target or the
 * pending share, using state kept in mMenuIndex, mShareNewsId and bSharePending.
 */
package com.velvenix.trip.ui.view.home;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SearchView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.velvenix.trip.R;
import com.velvenix.trip.model.baen.HomeBean;
import com.velvenix.trip.model.custom.VerticalTextview;
import com.youth.banner.Banner;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpFragment;
import unnamed.BannerImageLoader;
import unnamed.CityAdapter;
import unnamed.EventBusUtils;
import unnamed.HomeContract;
import unnamed.HomePresenter;
import unnamed.DividerDecoration;
import unnamed.LoginEvent;
import unnamed.LogUtils;
import unnamed.LoupanAdapter;
import unnamed.MenuAdapter;
import unnamed.NewsAdapter;
import unnamed.ResUtils;
import unnamed.AppUtils;
import unnamed.ScreenUtils;
import unnamed.SearchViewHelper;
import unnamed.StatusBarUtils;
import unnamed.ViewUtils;
import org.greenrobot.eventbus.Subscribe;

public class NavHomeFragment extends BaseMvpFragment<HomePresenter> implements HomeContract.View {
    @BindView(R.id.ll_nested_child)
    public LinearLayout mNestedChildLl;
    @BindView(R.id.cl_root)
    public ConstraintLayout mRootCl;
    @BindView(R.id.search_view)
    public SearchView mSearchView;

    /**
     * Shared by the search and voice buttons in initSearchView, so both of them open the search
     * screen the same way.
     */
    public View.OnClickListener searchClickListener = view -> AppUtils.openSearch(getHostContext(), true);

    public VerticalTextview mNoticeView;
    public Banner mHomeBanner;
    public MenuAdapter mMenuAdapter;
    public CityAdapter mCityAdapter;
    public NewsAdapter mNewsAdapter;
    public LoupanAdapter mLoupanAdapter;

    /**
     * mShareNewsId and bSharePending keep a share request made before login, so
     * loginTypeEvent can open it again afterwards.
     */
    public String mShareNewsId;
    /**
     * Position of the last tapped menu item, read by loginTypeEvent and reset to -1 there once
     * handled; it is 0 before any tap.
     */
    public int mMenuIndex;
    public boolean bSharePending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_home;
    }

    @Override
    public void initView() {
        // Injection supplies presenter, which initContent uses.
        getComponent().inject(this);
    }

    @Override
    public void initContent() {
        // Order matters: padding and search bar first, then the module views, whose adapters and
        // views must exist before loadData because the show methods write straight into them.
        applyRootPadding();
        initSearchView();
        addModuleViews();
        presenter.loadData();
    }

    @Override
    public void showMenuList(List<HomeBean.ListBean> items) {
        mMenuAdapter.setData(items);
    }

    @Override
    public void showNotices(List<String> items) {
        // The notice is stopped before its text list is swapped and started again afterwards, so
        // the new items replace the old ones while it is not running.
        mNoticeView.stop();
        mNoticeView.setTextList(items);
        mNoticeView.start();
    }

    @Override
    public void showBanners(List<HomeBean.BannerBean> items) {
        // A new BannerImageLoader is made on each call; the click handler in createBannerView
        // reads presenter.getBanners() by position, so it relies on that list matching the one
        // shown here.
        mHomeBanner.setImages(items).setImageLoader(new BannerImageLoader(this)).start();
    }

    @Override
    public void showCities(List<HomeBean.CityBean> items) {
        mCityAdapter.setData(items);
    }

    @Override
    public void showNews(List<HomeBean.NewsBean> items) {
        mNewsAdapter.setData(items);
    }

    @Override
    public void showLoupans(List<HomeBean.LoupanBean> items) {
        mLoupanAdapter.setData(items);
    }

    @SuppressLint("ResourceAsColor")
    private void initSearchView() {
        // build() returns the view that mSearchView refers to from then on; the clear button
        // empties the query with submit set to false, so no search runs.
        mSearchView = SearchViewHelper.create()
                .attach(getHostContext(), mSearchView)
                .applyStyle()
                .setSearchClickListener(searchClickListener)
                .setVoiceClickListener(searchClickListener)
                .setClearButton(R.color.colorTransparent, view -> {
                    mSearchView.setQuery("", false);
                })
                .build();
    }

    private void addModuleViews() {
        // Each module is appended to mNestedChildLl in turn, so this call order is the order in
        // which they appear.
        mNestedChildLl.addView(createBannerView());
        mNestedChildLl.addView(createMenuView());
        mNestedChildLl.addView(createNoticeView());
        mNestedChildLl.addView(createLoupanView());
        mNestedChildLl.addView(createCityView());
        mNestedChildLl.addView(createNewsView());
    }

    private void applyRootPadding() {
        // The top padding equals the status bar height, e.g. a 63 px status bar gives 63 px of
        // padding, so content starts below it.
        mRootCl.setPadding(0, StatusBarUtils.getStatusBarHeight(getHostContext()), 0, 0);
    }

    private View createBannerView() {
        View itemView = ViewUtils.inflate(getHostContext(), R.layout.module_banner, mNestedChildLl);
        mHomeBanner = itemView.findViewById(R.id.banner);
        // The cast needs the banner's parent in module_banner to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams bannerParams = (FrameLayout.LayoutParams) mHomeBanner.getLayoutParams();
        int screenWidth = ScreenUtils.getScreenWidth(getHostContext());
        bannerParams.width = screenWidth;
        // Height is half the screen width by integer division, e.g. a 1080 px wide screen gives a
        // 1080 x 540 banner, and 1081 px also gives 540.
        bannerParams.height = screenWidth / 2;

        mHomeBanner.isAutoPlay(true) //自动轮播
                .setDelayTime(3000) //轮播间隔
                .setBannerStyle(1) //样式
                .setIndicatorGravity(7)
                .setOnBannerListener(position -> {
                    // The tapped position indexes presenter.getBanners(), and the model, info id
                    // and url of that item are passed to AppUtils.openBanner.
                    HomeBean.BannerBean bannerItem = presenter.getBanners().get(position);
                    AppUtils.openBanner(getHostContext(), bannerItem.getModel(),
                            bannerItem.getInfoId(), bannerItem.getUrl());
                });

        return itemView;
    }

    private View createCityView() {
        View itemView = ViewUtils.inflate(getHostContext(), R.layout.module_nav_home_list, mNestedChildLl);
        TextView tvTips = itemView.findViewById(R.id.tv_tips);
        RecyclerView listRecyclerView = itemView.findViewById(R.id.module_recyclerview);

        tvTips.setText(getString(R.string.str_hot_city));
        // Turning off nested scrolling keeps this list from taking part in nested scrolling with
        // its parent inside the module stack.
        listRecyclerView.setNestedScrollingEnabled(false);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        listRecyclerView.addItemDecoration(new DividerDecoration(getHostContext(),
                0, R.drawable.divider_horizontal_list));
        // The adapter is stored in mCityAdapter in the same expression, so showCities can fill it
        // later.
        listRecyclerView.setAdapter(mCityAdapter = new CityAdapter(getHostContext()));
        mCityAdapter.setOnItemClickListener((v, position) -> {
            openUrl(mCityAdapter.getItem(position).getUrl());
        });

        return itemView;
    }


    private View createNewsView() {
        View itemView = ViewUtils.inflate(getHostContext(), R.layout.module_nav_home_list, mNestedChildLl);
        TextView tvTips = itemView.findViewById(R.id.tv_tips);
        RecyclerView listRecyclerView = itemView.findViewById(R.id.module_recyclerview);

        // Same layout and setup as the city list; only the title, the adapter and the click
        // handling differ.
        tvTips.setText(getString(R.string.str_hot_generalize));
        listRecyclerView.setNestedScrollingEnabled(false);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        listRecyclerView.addItemDecoration(new DividerDecoration(getHostContext(),
                0, R.drawable.divider_horizontal_list));
        listRecyclerView.setAdapter(mNewsAdapter = new NewsAdapter(getHostContext()));
        mNewsAdapter.setOnItemClickListener((v, position) -> {
            openUrl(mNewsAdapter.getItem(position).getUrl());
        });
        // The news id is saved and the flag set before the share page opens. If a LoginEvent
        // arrives later, loginTypeEvent opens the share page again for this item.
        mNewsAdapter.setOnShareClickListener(newsId -> {
            bSharePending = true;
            mShareNewsId = newsId;

            // Registering here lets loginTypeEvent receive a LoginEvent that follows this share
            // attempt.
            EventBusUtils.register(this);
            shareNews();
        });

        return itemView;
    }

    private void openUrl(String url) {
        AppUtils.openWebPage(getHostContext(), url);
    }

    private View createMenuView() {
        View itemView = ViewUtils.inflate(getHostContext(), R.layout.module_recyclerview, mNestedChildLl);
        RecyclerView menuRecyclerView = itemView.findViewById(R.id.module_recyclerview);
        // The cast relies on the inflated view already carrying LinearLayout params from
        // mNestedChildLl; only its top margin is changed.
        LinearLayout.LayoutParams listViewParams = (LinearLayout.LayoutParams) itemView.getLayoutParams();
        listViewParams.topMargin = ResUtils.dimenPx(R.dimen.dp_5);

        // Four columns, e.g. 10 menu items lay out as rows of 4, 4 and 2.
        menuRecyclerView.setLayoutManager(new GridLayoutManager(getHostContext(), 4));
        menuRecyclerView.setAdapter(mMenuAdapter = new MenuAdapter(getHostContext()));
        menuRecyclerView.setNestedScrollingEnabled(false);

        mMenuAdapter.setOnItemClickListener((view, position) -> {
            // Saved so that loginTypeEvent knows which menu item was tapped if a LoginEvent
            // follows.
            mMenuIndex = position;

            // 注册事件, 以便接收登陆结果
            EventBusUtils.register(this);
            AppUtils.openMenu(getHostContext(), mMenuAdapter.getItem(position).getMenu());
        });

        return itemView;
    }


    private View createNoticeView() {
        View itemView = ViewUtils.inflate(getHostContext(), R.layout.module_nav_home_notice, mNestedChildLl);
        mNoticeView = itemView.findViewById(R.id.tv_vertical);

        // Style, still time and animation time are all set here, before showNotices first starts
        // the view.
        mNoticeView.setTextStyle(16, ResUtils.dimenPx(R.dimen.dp_20), ResUtils.getColor(getHostContext(), R.color.colorOrange));
        mNoticeView.setTextStillTime(3000);
        mNoticeView.setAnimTime(300);
        // A notice tap only logs its position.
        mNoticeView.setOnItemClickListener(position -> LogUtils.d("公告: " + position));

        return itemView;
    }

    private View createLoupanView() {
        View itemView = ViewUtils.inflate(getHostContext(), R.layout.module_nav_home_list, mNestedChildLl);
        TextView tvTips = itemView.findViewById(R.id.tv_tips);
        RecyclerView listRecyclerView = itemView.findViewById(R.id.module_recyclerview);

        tvTips.setText(getString(R.string.str_recommend_loupan));
        listRecyclerView.setNestedScrollingEnabled(false);
        listRecyclerView.setLayoutManager(new LinearLayoutManager(getHostContext()));
        listRecyclerView.addItemDecoration(new DividerDecoration(getHostContext(),
                0, R.drawable.divider_horizontal_list));
        listRecyclerView.setAdapter(mLoupanAdapter = new LoupanAdapter(getHostContext()));
        // Unlike the city and news lists, a tap opens details by the item's id rather than by a
        // URL.
        mLoupanAdapter.setOnItemClickListener((v, position) -> {
            AppUtils.openLoupanDetails(getHostContext(), mLoupanAdapter.getItem(position).getId());
        });

        return itemView;
    }

    /**
     * EventBus calls a higher priority subscriber first, so 1999 puts this ahead of lower-priority
     * LoginEvent subscribers in the same thread mode; POSTING runs it on the thread that posted
     * the event.
     */
    @Subscribe(priority = 1999, threadMode = ThreadMode.POSTING)
    public void loginTypeEvent(LoginEvent event) {
        LogUtils.d("loginTypeEvent: " + NavHomeFragment.class.getName());

        LogUtils.d("登陆成功,返回登陆成功类型: " + event.getType());
        // Only menu positions 2 and 3 lead to a page after login; any other value, including -1,
        // does nothing here.
        switch (mMenuIndex) {
            case 2:
                AppUtils.openMyCustomer(getHostContext());
                break;
            case 3:
                AppUtils.openReportCustomer(getHostContext(), "", "");
                break;
        }
        // Reset so that a later LoginEvent does not repeat the menu action.
        mMenuIndex = -1;

        if (bSharePending) {
            // The flag is cleared before opening, so one share click opens the share page at most
            // once more.
            bSharePending = false;
            shareNews();
        }
    }


    private void shareNews() {
        // Uses mShareNewsId as last set by a share click; before any click it is null.
        AppUtils.openShare(getHostContext(), "news", mShareNewsId);
    }

    @Override
    public void onDestroy() {
        // The null check covers a destroy that happens before createNoticeView ran; release is
        // done before super.onDestroy.
        if (mNoticeView != null) {
            mNoticeView.release();
        }
        super.onDestroy();
    }
}
