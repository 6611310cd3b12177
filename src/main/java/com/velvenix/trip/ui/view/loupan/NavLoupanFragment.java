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
import unnamed.EventBusHelper;
import unnamed.Logger;
import unnamed.SearchEvent;
import unnamed.SearchQueryListener;
import unnamed.SearchViewHelper;
import unnamed.StatusBarUtils;
import unnamed.Subscribe;
import unnamed.SystemBarUtils;

public class NavLoupanFragment extends BaseMvpFragment {

    @BindView(R.id.search_view)
    public SearchView mSearchView;
    @BindView(R.id.fl_search_root)
    public FrameLayout mSearchRootFl;

    public FiltrateLoupanListFragment listFragment;

    /**
     * Shared by the back and search clicks. It closes the list fragment's filter and turns the
     * status bar light mode off.
     */
    public View.OnClickListener backClickListener = v -> {
        closeFilter();
        StatusBarUtils.setLightMode(getContext(), false);
    };

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_loupan;
    }

    @Override
    public void inject() {

    }

    @Override
    public void initData() {
        initSearchView();
        addListFragment();
        EventBusHelper.register(this);
    }

    @SuppressLint("ResourceAsColor")
    private void initSearchView() {
        // Top padding equal to the status bar height keeps the search bar below the status bar.
        mSearchRootFl.setPadding(0, SystemBarUtils.getStatusBarHeight(getContext()),0,0);
        mSearchView = SearchViewHelper.create().init(getContext(), mSearchView)
                .enable()
                .setBackClickListener(backClickListener)
                .setSearchClickListener(backClickListener)
                .setClearButton(R.color.colorTransparent, (view) -> {
                    mSearchView.setQuery("", false);
                    dispatchQuery("");
                })
                .setQueryListener(new SearchQueryListener(this))
                .build();
    }

    private void dispatchQuery(String newText) {
        if (listFragment != null) {
            listFragment.setValueAndRefresh(newText);
        }
    }

    public void closeFilter() {
        if (listFragment != null) {
            listFragment.closeFilter();
        }
    }

    private void addListFragment() {
        // With no fragment manager, listFragment stays null and dispatchQuery and closeFilter do
        // nothing. commitAllowingStateLoss lets the add run even after state is saved.
        if (getFragmentManager() != null) {
            listFragment = new FiltrateLoupanListFragment();
            getFragmentManager().beginTransaction()
                    .add(R.id.fragment, listFragment)
                    .commitAllowingStateLoss();
        }

    }

    /**
     * Puts the event's query into the search view and submits it (true), then posts the same event
     * again. Priority 1998 orders this subscriber before lower-priority ones.
     */
    @Subscribe(threadMode = ThreadMode.POSTING, priority = 1998)
    public void searchEvent(SearchEvent event) {
        Logger.debug("SearchEvent->" + NavLoupanFragment.class.getName());

        mSearchView.setQuery(event.getQuery(), true);

        EventBusHelper.post(event);
    }
}
