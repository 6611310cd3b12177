/*
 * Main screen with four bottom tabs whose fragments share the container R.id.fl_fragment.
 * switchTab hides every existing tab fragment, then adds the chosen one on first use or shows it
 * again, all in one transaction. onSaveInstanceState saves the fragment references and the current
 * tab index, and initState restores them. A fresh start also makes the status bar translucent,
 * loads user info when a token exists, and checks the app version. Exiting takes two back presses
 * within two seconds.
 */
package com.velvenix.trip.ui.view.main;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.fragment.app.Fragment;

import butterknife.OnClick;

import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.headline.NavHousingHeadlinesFragment;
import com.velvenix.trip.ui.view.home.NavHomeFragment;
import com.velvenix.trip.ui.view.loupan.NavLoupanFragment;
import com.velvenix.trip.ui.view.user_center.NavUserCenterFragment;

import unnamed.ApiClient;
import unnamed.BaseMvpActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import unnamed.LogUtils;
import unnamed.MainContract;
import unnamed.MainPresenter;
import androidx.annotation.NonNull;
import unnamed.PageUtils;
import unnamed.StatusBarUtils;
import unnamed.ToastUtils;

public class MainActivity extends BaseMvpActivity<MainPresenter> implements MainContract.View {

    public NavHomeFragment homeFragment;                     // 首页大分类
    public NavLoupanFragment loupanFragment;                     // 楼盘大分类
    public NavHousingHeadlinesFragment housingHeadlinesFragment;  // 最新资讯大分类
    public NavUserCenterFragment userCenterFragment;          // 个人中心大分类

    /**
     * Bundle keys used by both onSaveInstanceState and initState; they must match for the restore
     * to find the fragments.
     */
    public String homeKey = "key_homeFragment";
    public String loupanKey = "key_loupanFragment";
    public String housingHeadlinesKey = "key_housingHeadlinesFragment";
    public String userCenterKey = "key_userCenterFragment";
    public String currentTabKey = "key_currentTab";

    /**
     * 当前 Tab 索引
     */
    public int currentTab;

    /**
     * 上次点击返回时间
     */
    public long lastBackPressTime = 0;

    /**
     * Transaction of the switchTab call in progress; hideFragment adds its hide steps to it.
     */
    public FragmentTransaction transaction;
    public FragmentManager fragmentManager;


    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean isFullScreen() {
        return false;
    }

    @Override
    public void initState(Bundle savedInstanceState) {
        // On restore, the existing fragments are taken back by key, so switchTab shows them
        // instead of adding second copies, and the tab shown last is shown again.
        if (savedInstanceState != null) {
            try {
                if (fragmentManager == null) {
                    fragmentManager = getSupportFragmentManager();
                }
                homeFragment = (NavHomeFragment) fragmentManager.getFragment(savedInstanceState, homeKey);
                loupanFragment = (NavLoupanFragment) fragmentManager.getFragment(savedInstanceState, loupanKey);
                housingHeadlinesFragment = (NavHousingHeadlinesFragment) fragmentManager.getFragment(savedInstanceState, housingHeadlinesKey);
                userCenterFragment = (NavUserCenterFragment) fragmentManager.getFragment(savedInstanceState, userCenterKey);
                currentTab = savedInstanceState.getInt(currentTabKey);
                // On restore, this hides every restored fragment and shows only the saved tab's
                // fragment.
                switchTab(currentTab);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            StatusBarUtils.setTranslucent(this, true);

            switchTab(0);

            // User info loads only when the token is non-empty. The version check runs on every
            // fresh start.
            if (!TextUtils.isEmpty(ApiClient.getToken())) {
                presenter.loadUserInfo();
            }

            presenter.checkAppVersion();
        }
    }

    private void switchTab(int index) {
        if (fragmentManager == null) {
            fragmentManager = getSupportFragmentManager();
        }
        // Each call starts a new transaction. It must be set before the hideFragment calls,
        // because they add to it.
        transaction = fragmentManager.beginTransaction();

        // Hiding all four first leaves only the chosen tab visible after the commit.
        hideFragment(homeFragment);
        hideFragment(loupanFragment);
        hideFragment(housingHeadlinesFragment);
        hideFragment(userCenterFragment);

        currentTab = index;

        // Closes any open filter panel in the property list on every switch, including a switch to
        // the property tab itself.
        if (loupanFragment != null) {
            loupanFragment.closeFilter();
        }

        // An index outside 0 to 3 leaves every fragment hidden, while currentTab still stores that
        // index.
        switch (index) {
            case 0:
                if (null == homeFragment) {
                    homeFragment = new NavHomeFragment();
                    transaction.add(R.id.fl_fragment, homeFragment);
                } else {
                    transaction.show(homeFragment);
                }
                break;
            case 1:
                if (null == loupanFragment) {
                    loupanFragment = new NavLoupanFragment();
                    transaction.add(R.id.fl_fragment, loupanFragment);
                } else {
                    transaction.show(loupanFragment);
                }
                break;
            case 2:
                if (null == housingHeadlinesFragment) {
                    housingHeadlinesFragment = new NavHousingHeadlinesFragment();
                    transaction.add(R.id.fl_fragment, housingHeadlinesFragment);
                } else {
                    transaction.show(housingHeadlinesFragment);
                }
                break;
            case 3:
                if (null == userCenterFragment) {
                    userCenterFragment = new NavUserCenterFragment();
                    transaction.add(R.id.fl_fragment, userCenterFragment);
                } else {
                    // Each return to the user center tab refreshes its cache size before showing
                    // it; the first display skips this.
                    userCenterFragment.refreshCacheSize();
                    transaction.show(userCenterFragment);
                }
                break;
        }
        transaction.commit();
    }

    @Override
    public String getScreenName() {
        return PageUtils.getScreenName(this);
    }

    @Override
    public void setStatusBar(String color) {
        StatusBarUtils.setColor(this, color, true);
    }

    @Override
    public void inject() {
        getComponent().inject(this);
    }

    @OnClick({R.id.rbtn_home, R.id.rbtn_loupan, R.id.rbtn_latest_news, R.id.rbtn_my})
    public void navClickEvent(View view) {
        switch (view.getId()) {
            case R.id.rbtn_home:
                LogUtils.debug("底部导航 首页");
                switchTab(0);
                break;
            case R.id.rbtn_loupan:
                LogUtils.debug("底部导航 楼盘");
                switchTab(1);
                break;
            case R.id.rbtn_latest_news:
                LogUtils.debug("底部导航 资讯");
                switchTab(2);
                break;
            case R.id.rbtn_my:
                LogUtils.debug("底部导航 我的");
                switchTab(3);
                break;
        }
    }

    @Override
    public void onBackPressed() {
        long currentTime = System.currentTimeMillis();
        // Example: a first press at 10000 ms shows the toast and stores 10000. A press at 11500
        // ms, 1500 ms later, exits. A press at 12500 ms shows the toast again. Starting from 0,
        // the first press shows the toast.
        if (currentTime - lastBackPressTime > 2 * 1000) {
            ToastUtils.show("再按一次退出" + PageUtils.getAppName(this));
            lastBackPressTime = currentTime;
        } else {
            finish();
            // finish closes the activity, then System.exit ends the whole process.
            System.exit(0);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Only created fragments are saved. Both branches of initState create fragmentManager
        // before any fragment can be non-null.
        if (homeFragment != null) {
            fragmentManager.putFragment(outState, homeKey, homeFragment);
        }
        if (loupanFragment != null) {
            fragmentManager.putFragment(outState, loupanKey, loupanFragment);
        }
        if (housingHeadlinesFragment != null) {
            fragmentManager.putFragment(outState, housingHeadlinesKey, housingHeadlinesFragment);
        }
        if (userCenterFragment != null) {
            fragmentManager.putFragment(outState, userCenterKey, userCenterFragment);
        }
        outState.putInt(currentTabKey, currentTab);
        super.onSaveInstanceState(outState);
    }

    private void hideFragment(Fragment fragment) {
        if (fragment != null) {
            transaction.hide(fragment);
        }
    }
}
