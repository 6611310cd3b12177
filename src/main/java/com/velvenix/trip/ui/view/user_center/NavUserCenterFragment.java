/*
 * Drives the user-center screen: a header with avatar, name and mobile number, and a list of four
 * service rows (followed list, app version, cache size, service phone). The header is redrawn from
 * ApiClient's login state by refreshUserInfo, and from UserInfoEvent posts by userInfoEvent; both
 * end in showUserInfo. Logout goes through the presenter and comes back in onLoginOutSuccess,
 * which clears the stored user and redraws the header. The loginPending flag carries a tap on the
 * followed-list row across a login, so the list opens once user info arrives. Dialing passes a
 * confirm dialog, then a permission request that is held in callTask and cancelled in
 * onDestroyView.
 */
package com.velvenix.trip.ui.view.user_center;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseMvpFragment;
import unnamed.IntentUtils;
import unnamed.CacheUtils;
import unnamed.Contract;
import unnamed.DialogUtils;
import unnamed.EventBusUtils;
import unnamed.ImageLoader;
import unnamed.LogoutPresenter;
import unnamed.LogUtils;
import unnamed.PermissionUtils;
import unnamed.ServiceMenuAdapter;
import unnamed.UserInfoEvent;
import unnamed.ViewUtils;
import io.reactivex.disposables.CompositeDisposable;

/**
 * @description 个人中心
 */
public class NavUserCenterFragment extends BaseMvpFragment<LogoutPresenter> implements Contract.View {

    @BindView(R.id.module_recyclerview)
    public RecyclerView mRcv;
    @BindView(R.id.iv_uavatar)
    public ImageView mUavatarIv;
    @BindView(R.id.tv_uame)
    public TextView mUnameTv;
    @BindView(R.id.tv_umobile)
    public TextView mUmobileTv;
    @BindView(R.id.btn_login_out)
    public Button mLoginOutBtn;
    public final int columnCount = 2;

    /**
     * Created in initServiceList, so refreshCacheSize and the row click handler work only after
     * initData has run.
     */
    public ServiceMenuAdapter serviceAdapter;
    /**
     * Holds the pending call-permission request so that onDestroyView can cancel it.
     */
    public CompositeDisposable callTask;
    // 未登录时点击关注中心，登录完成后自动跳转到关注中心
    public boolean loginPending;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_nav_user_center;
    }

    /**
     * Clearing the login flag before redrawing makes refreshUserInfo take its logged-out branch:
     * default avatar, login prompt and a hidden logout button.
     */
    @Override
    public void onLoginOutSuccess() {
        // 清空用户信息
        ApiClient.setLogin(false);
        ApiClient.clearUserInfo();
        refreshUserInfo();
    }

    @Override
    public void initData() {
        // The header is drawn from the current login state first; registering afterwards lets
        // later UserInfoEvent posts redraw it.
        initServiceList();
        refreshUserInfo();
        EventBusUtils.register(this);
    }

    @Override
    public void initView() {
        getComponent().inject(this);
    }

    /**
     * Reached through the UserCenterClickListener that the binding attaches to both views; the
     * name is clickable only while logged out.
     */
    @OnClick({R.id.tv_uame, R.id.btn_login_out})
    public void clickEvent(View v) {
        switch (v.getId()) {
            case R.id.tv_uame:
                // A login from the name opens no attention list, whatever an earlier tap left.
                loginPending = false;
                AppUtils.openLogin(getAttachActivity());
                break;
            case R.id.btn_login_out:
                // The result comes back through onLoginOutSuccess.
                presenter.loginOut();
                break;
        }
    }

    private void initServiceList() {
        mRcv.setLayoutManager(new LinearLayoutManager(getAttachActivity()));
        mRcv.setAdapter(serviceAdapter = new ServiceMenuAdapter(getAttachActivity()));

        // Images, ServicesName and Remarks are parallel arrays indexed by row, and the positions 0
        // to 3 in the click switch below follow this order.
        int[] Images = {
                R.mipmap.ic_attention_center,
                R.mipmap.ic_version,
                R.mipmap.ic_cache,
                R.mipmap.ic_service};
        // 服务名
        String[] ServicesName = getAttachActivity().getResources().getStringArray(R.array.user_center_service_name);
        // 备注
        String[] Remarks = new String[4];
        Remarks[0] = "";
        // The installed version name, prefixed with "v".
        Remarks[1] = "v" + AppUtils.getVersionName(getAttachActivity());
        // May be null if the size lookup throws.
        Remarks[2] = getCacheSize();
        // This phone string is read back from the adapter as the dialog message for row 3.
        Remarks[3] = getString(R.string.str_service_tel);
        //填充数据
        List<Map<String, Object>> dataList = new ArrayList<>();
        // Rows are counted from the string array; each row is a map keyed "Images", "ServicesName"
        // and "Remarks".
        for (int i = 0; i < ServicesName.length; i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("Images", Images[i]);
            map.put("ServicesName", ServicesName[i]);
            map.put("Remarks", Remarks[i]);
            dataList.add(map);
        }
        serviceAdapter.setData(dataList);

        serviceAdapter.setOnItemClickListener((view, position) -> {
            switch (position) {
                case 0:
                    // When logged out, the flag asks userInfoEvent to open the followed list once
                    // login delivers user info.
                    if (!ApiClient.isLoggedIn()) {
                        loginPending = true;
                        AppUtils.openLogin(getAttachActivity());
                    } else {
                        AppUtils.toAttentionList(getAttachActivity());
                    }
                    break;
                case 1:
                    checkAppVersion();
                    break;
                case 2:
                    // Size is recomputed after clearing, so row 2 shows the new value.
                    CacheUtils.clearAllCache(getAttachActivity());//清除缓存
                    refreshCacheSize();
                    break;
                case 3:
                    // 创建拨号确认提示框
                    DialogUtils.showConfirmDialog(getAttachActivity(), getString(R.string.dialog_title_confirm_dialing), (String) serviceAdapter.getItem(position).get("Remarks"),
                            getString(R.string.str_cancel), (dialog, which) -> dialog.dismiss(),
                            getString(R.string.str_confirm), (dialog, which) -> {
                                // Dialing starts only after the user confirms in the dialog.
                                prepareDial();
                                dialog.dismiss();
                            }, true);
                    break;
            }
        });
    }

    /**
     * Both version strings are parsed to ints; an update is offered only when the installed value
     * is strictly lower, and an equal or higher value shows a one-button notice because the cancel
     * text and listener are null.
     */
    private void checkAppVersion() {
        // 获取当前APP版本号
        int currentVersion = AppUtils.parseVersion(AppUtils.getVersionName(getAttachActivity()));
        // 获取最新APP版本号
        int newVersion = AppUtils.parseVersion(ApiClient.getLatestVersion());
        // 当前版本号 < 最新版本号，说明需要更新，否则不需要更新
        if (currentVersion < newVersion) {
            AppUtils.showUpdate(getAttachActivity(), getString(R.string.str_new_version) + ApiClient.getLatestVersion(), true);
        } else {
            DialogUtils.showConfirmDialog(getAttachActivity(), getString(R.string.str_update_tip), getString(R.string.str_current_version_not_need_update),
                    null, null,
                    getString(R.string.str_confirm), (dialog, which) -> dialog.dismiss(), true);
        }
    }

    /**
     * Only the remark of row 2 changes.
     */
    public void refreshCacheSize() {
        serviceAdapter.setRemark(2, getCacheSize());
    }

    /**
     * Any exception from the size lookup is printed and swallowed, so the caller gets null.
     */
    private String getCacheSize() {
        String cacheSize = null;
        try {
            cacheSize = CacheUtils.getTotalCacheSize(getAttachActivity());
        } catch (Exception e) {
            e.printStackTrace();
        }
        return cacheSize;
    }

    /**
     * When logged in, the profile stored in ApiClient is shown; otherwise a default avatar
     * resource and the login prompt strings are shown.
     */
    private void refreshUserInfo() {
        boolean isLogin = ApiClient.isLoggedIn();
        if (isLogin) {
            showUserInfo(isLogin, ApiClient.getAvatar(), ApiClient.getUserName(), ApiClient.getMobile());
        } else {
            showUserInfo(isLogin, R.mipmap.ic_default_avatar, getString(R.string.str_login_or_register), getString(R.string.str_login_info));
        }
    }

    /**
     * 准备开始拨打电话
     */
    private void prepareDial() {
        // The permission request's disposable is kept for onDestroyView; the dial runs only from
        // the grant callback.
        callTask = new CompositeDisposable();
        callTask.add(PermissionUtils.requestCallPhone(getAttachActivity(), () -> {
            //拨打电话
            IntentUtils.dial(getAttachActivity(), getString(R.string.str_service_tel));
        }));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // 取消电话权限请求
        if (callTask != null) {
            // Disposing cancels a still-pending request so no dial starts after the view is gone;
            // nulling it lets a later destroy skip this step.
            callTask.dispose();
            callTask = null;
        }
    }

    /**
     * POSTING runs the handler on whichever thread posts the event, so the view updates below
     * happen on that thread.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void userInfoEvent(UserInfoEvent userInfoEvent) {
        LogUtils.d("userInfoEvent");
        // The flag is cleared as it is read, so only the next login that row 0 started opens the
        // followed list.
        if (loginPending) {
            loginPending = false;
            AppUtils.toAttentionList(getAttachActivity());
        }
        // Login state comes from ApiClient, while the profile fields come from the event itself.
        showUserInfo(ApiClient.isLoggedIn(), userInfoEvent.getAvatar(), userInfoEvent.getUserName(), userInfoEvent.getMobile());
    }

    /**
     * The avatar is either a stored value or a mipmap id, so it is typed Object. The name is
     * clickable only while logged out, and the logout button is visible only while logged in.
     */
    private void showUserInfo(boolean isLogin, Object avatar, String uName, String uMobile) {
        ImageLoader.loadImage(getAttachActivity(), avatar, mUavatarIv);
        mUnameTv.setText(uName);
        mUmobileTv.setText(uMobile);
        mUnameTv.setClickable(!isLogin);
        ViewUtils.setVisible(mLoginOutBtn, isLogin);
    }

}
