/*
 * Hosts the property list: a search bar at the top and a FiltrateLoupanListFragment added into
 * R.id.fragment. initData sets up the search view, adds the list fragment, then registers with
 * EventBus. Query text reaches the list through dispatchQuery, which calls setValueAndRefresh. A
 * click on search or voice closes the list's filter panel. A SearchEvent puts its query into the
 * search view and submits it.
 */
package com.velvenix.trip.ui.view.loupan;

import android.annotation.SuppressLint;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.SearchView;

import butterknife.BindView;

import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.gank.fragment.FiltrateLoupanListFragment;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.BaseMvpFragment;
import unnamed.EventBusUtils;
import unnamed.LogUtils;
import unnamed.SearchEvent;
import unnamed.SearchQueryListener;
import unnamed.SearchViewHelper;
import unnamed.StatusBarUtils;
import org.greenrobot.eventbus.Subscribe;

public class NavLoupanFragment extends BaseMvpFragment {

    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.fl_search_root)
    public FrameLayout mSearchRootFl;

    public FiltrateLoupanListFragment listFragment;

    /**
     * Shared by the search and voice clicks. It closes the list fragment's filter and turns the
     * status bar light mode off.
     */
    public View.OnClickListener searchClickListener = v -> {
        closeFilter();
        StatusBarUtils.setLightMode(getContext(), false);
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_loupan;
    }

    @Override
    public void initView() {

    }

    @Override
    public void initData() {
        initSearchView();
        addListFragment();
        EventBusUtils.register(this);
    }

    @SuppressLint("ResourceAsColor")
    private void initSearchView() {
        // Top padding equal to the status bar height keeps the search bar below the status bar.
        mSearchRootFl.setPadding(0, StatusBarUtils.getStatusBarHeight(getContext()),0,0);
        // attach receives the bound view, and the field is then replaced by the view that build
        // returns.
        mSearchView = SearchViewHelper.create().attach(getContext(), mSearchView)
                .enable()
                .setSearchClickListener(searchClickListener)
                .setVoiceClickListener(searchClickListener)
                .setClearButton(R.color.colorTransparent, (view) -> {
                    // Clearing empties the text without submitting it, then sends the empty query
                    // straight to the list.
                    mSearchView.setQuery("", false);
                    dispatchQuery("");
                })
                .setQueryListener(new SearchQueryListener(this))
                .build();
    }

    public void dispatchQuery(String newText) {
        // listFragment is null until addListFragment has run, and stays null if there is no
        // fragment manager; in that case the query is dropped.
        if (listFragment != null) {
            listFragment.setValueAndRefresh(newText);
        }
    }

    public void closeFilter() {
        if (listFragment != null) {
            listFragment.hideFilterPanel();
        }
    }

    private void addListFragment() {
        // commitAllowingStateLoss lets the add go through even after the state has been saved, at
        // the cost of losing it on restore.
        if (getFragmentManager() != null) {
            listFragment = new FiltrateLoupanListFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment, listFragment)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Puts the event's query into the search view and submits it (true). Priority 1998 orders this
     * subscriber before lower-priority ones.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1998)
    public void searchEvent(SearchEvent event) {
        LogUtils.debug("SearchEvent->" + NavLoupanFragment.class.getName());

        // Passing true submits the query, so the search view's query listener treats it as a
        // submission.
        mSearchView.setQuery(event.getQuery(), true);
    }
}
