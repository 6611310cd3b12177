/*
 * Shows customers in tabs. initContent sets up the toolbar, a search bar that cannot be typed in,
 * the tab layout and a ViewPager, registers on EventBus and asks the presenter to load the tabs.
 * The TabContract.View callbacks fill the TabPagerAdapter with titles and pages, each page built
 * by createFragment for its type, and then link the tabs to the pager. Tapping the search bar
 * opens a separate search screen. A received SearchEvent puts its query in the bar and loads the
 * current page with it. The close button clears the query and loads the current page with an empty
 * keyword unless that result is cached.
 */
package com.velvenix.trip.ui.view.home.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ImageView;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.home.fragment.MyCustomerListFragment;

import java.util.List;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseTabActivity;
import unnamed.EventBusUtils;
import unnamed.MyCustomerPresenter;
import unnamed.ResUtils;
import unnamed.AppUtils;
import unnamed.SearchEvent;
import unnamed.SearchQueryListener;
import org.greenrobot.eventbus.Subscribe;
import unnamed.TabContract;
import unnamed.BaseMvpListFragment;
import unnamed.TabPageChangeListener;
import unnamed.TabPagerAdapter;
import unnamed.ViewUtils;

public class MyCustomerActivity extends BaseTabActivity<MyCustomerPresenter> implements TabContract.View {
    @BindView(R.id.module_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.module_xtablayout)
    public XTabLayout mTbl;
    @BindView(R.id.module_viewpager)
    public ViewPager mVp;

    public TabPagerAdapter pagerAdapter;

    public View.OnClickListener clickListener = view -> AppUtils.openSearch(this, false);

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_customer;
    }

    @Override
    public void initPresenter() {
        getComponent().inject(this);
    }

    @Override
    public boolean isSwipeBackEnabled() {
        return false;
    }

    @Override
    public void initContent(Bundle savedInstanceState) {
        // initViewPager must come before loadTabs, because showTabPages writes into pagerAdapter.
        initToolbar();
        initSearchBar();
        initTabs();
        initViewPager();

        // Registered so that searchEvent receives SearchEvent posts.
        EventBusUtils.register(this);
        mPresenter.loadTabs();
    }

    @Override
    public void showTabPages(List<String> titles, List<BaseMvpListFragment> fragments) {
        pagerAdapter.setTitles(titles);
        pagerAdapter.setFragments(fragments);
    }

    @Override
    public void showTabs(int count) {
        // Sets how many tabs are shown, then links the tabs to mVp, whose adapter was set in
        // initViewPager.
        mTbl.setxTabDisplayNum(count);
        mTbl.setupWithViewPager(mVp);
    }

    @Override
    public BaseMvpListFragment createFragment(int type) {
        // Each page gets its customer type.
        return new MyCustomerListFragment(type);
    }

    private void initToolbar() {
        setupToolbar(mToolbar, getString(R.string.title_my_customer), null);
    }

    private void initTabs() {
        mTbl.setTabMode(1);
        mTbl.setTabTextColors(ResUtils.getColor(this, R.color.colorDarkBlack),
                ResUtils.getColor(this, R.color.colorRed_FF0));
        mTbl.setSelectedTabIndicatorColor(ResUtils.getColor(this, R.color.colorRed_FF0));
        mTbl.setSelectedTabIndicatorHeight(ResUtils.dimenPx(R.dimen.dp_2));
    }

    private void initViewPager() {
        mVp.setAdapter(pagerAdapter = new TabPagerAdapter(getSupportFragmentManager()));
        mVp.addOnPageChangeListener(new TabPageChangeListener(this));
    }

    /**
     * 搜索栏不可编辑, 点击输入框、搜索栏或语音按钮均触发 clickListener
     */
    private void initSearchBar() {
        // The cast works because the text field of SearchView is a SearchAutoComplete, which
        // extends AutoCompleteTextView.
        AutoCompleteTextView searchEt = (SearchView.SearchAutoComplete) mSearchView.findViewById(R.id.search_src_text);
        searchEt.setTextSize(14);
        searchEt.setSingleLine();
        searchEt.setEllipsize(TextUtils.TruncateAt.END);
        searchEt.setHint(getString(R.string.search_bar_hint));

        // With no key listener and no focus, a tap never starts typing and goes to clickListener
        // instead.
        searchEt.setKeyListener(null);
        searchEt.setFocusable(false);
        searchEt.setFocusableInTouchMode(false);
        searchEt.setOnClickListener(clickListener);

        mSearchView.setOnClickListener(clickListener);
        mSearchView.setQueryHint(getString(R.string.hint_my_customer_search));

        View searchEditFrame = mSearchView.findViewById(R.id.submit_area);
        searchEditFrame.setBackgroundColor(ResUtils.getColor(this, R.color.colorTransparent));
        ViewUtils.setVisible(searchEditFrame, true);

        // 语音按钮设置
        ImageView searchVoiceButton = mSearchView.findViewById(R.id.search_voice_btn);
        searchVoiceButton.setBackgroundColor(ResUtils.getColor(this, R.color.colorTransparent));
        searchVoiceButton.setImageDrawable(ResUtils.getDrawable(this, R.mipmap.ic_search));
        searchVoiceButton.setOnClickListener(clickListener);
        ViewUtils.setVisible(searchVoiceButton, true);

        // 隐藏搜索按钮
        ImageView searchButton = mSearchView.findViewById(R.id.search_mag_icon);
        ViewUtils.setVisible(searchButton, false);

        // 关闭按钮设置
        ImageView closeButton = mSearchView.findViewById(R.id.search_close_btn);
        closeButton.setBackgroundColor(ResUtils.getColor(this, R.color.colorTransparent));
        // Clears the text without submitting it, then reloads the current page with an empty
        // keyword through performSearch.
        closeButton.setOnClickListener(view -> {
            mSearchView.setQuery("", false);
            performSearch(mVp.getCurrentItem(), "");
        });

        mSearchView.setOnQueryTextListener(new SearchQueryListener(this));
    }

    private void performSearch(int currentIndex, final String keyword) {
        // Loads only when isCached is false for this page and keyword, e.g. page 0 with an empty
        // keyword that is already cached makes no request.
        if (!mPresenter.isCached(currentIndex, keyword)) {
            mPresenter.load(currentIndex, keyword);
        }
    }

    @Override
    public void onSearch(String keyword) {
        search(keyword);
    }

    @Subscribe(threadMode = ThreadMode.POSTING)
    public void searchEvent(SearchEvent event) {
        // Passing false sets the text without submitting it, so the query listener is not asked to
        // search; the load below then always runs, with no cache check unlike performSearch.
        mSearchView.setQuery(event.getQuery(), false);

        mPresenter.load(mVp.getCurrentItem(), String.valueOf(mSearchView.getQuery()));
    }
}
