/*
 * Hosts the housing headlines screen: a toolbar, a tab row and a ViewPager of headline list pages.
 * initData pads and titles the toolbar, attaches an empty TabPagerAdapter, then asks the presenter
 * to load the categories. The presenter builds one page per category through createFragment, hands
 * titles and pages to showCategories, and ties the tab row to the pager through setTabCount.
 */
package com.velvenix.trip.ui.view.headline;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.androidkun.xtablayout.XTabLayout;
import com.velvenix.trip.R;

import java.util.List;

import unnamed.BaseMvpListFragment;
import unnamed.BaseMvpFragment;
import unnamed.TabPagerAdapter;
import unnamed.NavContract;
import unnamed.NavHousingPresenter;
import unnamed.StatusBarUtils;

public class NavHousingHeadlinesFragment extends BaseMvpFragment<NavHousingPresenter> implements NavContract.View {

    @BindView(R.id.module_toolbar)
    public Toolbar mToolbar;
    @BindView(R.id.module_xtablayout)
    public XTabLayout mTbl;
    @BindView(R.id.module_viewpager)
    public ViewPager mVp;

    public TabPagerAdapter pagerAdapter;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_housing_headlines;
    }

    @Override
    public void initView() {
        getComponent().inject(this);
    }

    @Override
    public void initData() {

        initToolbar();
        initViewPager();

        presenter.loadCategories();
    }

    private void initToolbar() {
        // Top padding equals the status bar height so the toolbar contents sit below the status
        // bar.
        mToolbar.setPadding(0, StatusBarUtils.getStatusBarHeight(getHostContext()), 0, 0);
        setupToolbar(mToolbar, getString(R.string.title_housing_headlines), null);
    }

    private void initViewPager() {
        // The pages are fragments nested in this one, so the adapter uses the child fragment
        // manager.
        mVp.setAdapter(pagerAdapter = new TabPagerAdapter(getChildFragmentManager()));
    }

    @Override
    public void showCategories(List<String> categories, List<BaseMvpListFragment> list) {
        pagerAdapter.setTitles(categories);
        pagerAdapter.setFragments(list);
    }

    @Override
    public void setTabCount(int count) {
        // The tab row is linked to the pager only here, after the display count is set.
        mTbl.setxTabDisplayNum(count);
        mTbl.setupWithViewPager(mVp);
    }

    @Override
    public BaseMvpListFragment createFragment(int typeId) {
        // Each page receives its category's typeid through the constructor.
        return new HousingHeadlinesListFragment(typeId);
    }
}
