/*
 * Shows a login guide whose panel slides in and out over a dimmed background. Each size change of
 * the root panel stores its height and replays the entrance, and closing plays the reverse. The
 * GuideAnimationListener receives the activity, and the isClosing flag, set only through
 * setClosing, blocks a second close. WeChat login goes through ShareHelper, with results forwarded
 * to UMShareAPI in onActivityResult. Phone login opens LoginMobileActivity. A successful login, or
 * a logged-in UserCenterEvent, closes the guide.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.animation.OvershootInterpolator;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.ApiClient;
import unnamed.BaseMvpActivity;
import unnamed.EventBusUtils;
import unnamed.GuideAnimationListener;
import unnamed.IntentUtils;
import unnamed.ViewUtils;
import unnamed.LoginEvent;
import unnamed.LoginGuideContract;
import unnamed.LoginGuidePresenter;
import unnamed.PresenterContract;
import unnamed.NavigationBarUtils;
import unnamed.ShareHelper;
import org.greenrobot.eventbus.Subscribe;
import unnamed.UserCenterEvent;
import unnamed.WechatAuthListener;
import unnamed.WechatLoginEvent;

/**
 * Description: 登录引导页
 */
public class LoginGuideActivity extends BaseMvpActivity<LoginGuidePresenter> implements LoginGuideContract.LoginGuideView {

    // 登录引导背景控件
    @BindView(R.id.fl_background)
    public FrameLayout mBackgroundFl;
    // 根布局控件
    @BindView(R.id.cl_root_login)
    public ConstraintLayout mRootLoginCl;

    // 根布局控件高度转变值
    public int rootTranslationY;
    // 是否正在关闭
    public boolean isClosing;

    @Override
    public void bindPresenter() {
        createPresenter().attachView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_login_guide;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        observeLayout();
        EventBusUtils.register(this);
    }

    // 监听布局变化
    private void observeLayout() {
        // Each size change of the root panel stores height as the slide distance and plays the
        // entrance animation again.
        ViewUtils.setOnSizeChangedListener(mRootLoginCl, (width, height) -> {
            rootTranslationY = height;
            showGuide();
        });
    }

    // 展示登录引导页
    private void showGuide() {
        // The panel starts below by its height minus the navigation bar height and slides to 0
        // with overshoot while the background fades in. For example, 1200 - 96 gives 1104.
        animateGuide(rootTranslationY - NavigationBarUtils.getNavigationBarHeight(this), 0,
                0.0f, 1.0f, true, null);
    }

    // 关闭登录引导页
    private void closeGuide() {
        // While isClosing is true, repeated taps, back presses or login events do not restart the
        // exit animation.
        if (isClosing) return;
        // The panel slides down to its height plus the navigation bar height (1200 + 96 = 1296)
        // without overshoot, while the background fades out.
        animateGuide(0, NavigationBarUtils.getNavigationBarHeight(this) + rootTranslationY,
                1.0f, 0.0f, false, new GuideAnimationListener(this));
    }

    // 点击事件处理
    @OnClick({R.id.fl_background, R.id.btn_login_phone, R.id.btn_login_wx, R.id.ibtn_close, R.id.cl_root_login})
    public void clickEvent(View view) {
        // cl_root_login is routed here but matches no case, so a tap on the panel itself runs
        // nothing.
        switch (view.getId()) {
            // 背景及关闭按钮
            case R.id.fl_background:
            case R.id.ibtn_close:
                closeGuide();
                break;
            // 微信登录按钮
            case R.id.btn_login_wx:
                // The WeChat authorization result comes back through onActivityResult, which
                // forwards it to UMShareAPI.
                ShareHelper.authorizeWeixin(this, new WechatAuthListener(this));
                break;
            // 手机号登录按钮
            case R.id.btn_login_phone:
                IntentUtils.startActivity(this, LoginMobileActivity.class);
                break;
            default:
                break;
        }
    }

    /**
     * The order is: save the login info, post a WechatLoginEvent carrying nickname, avatar and
     * unionid (not username), post a LoginEvent, and then close the guide.
     */
    @Override
    public void onWechatLoginSuccess(String nickname, String username, String avatar, String unionid) {
        // 保存登录信息
        ApiClient.saveLoginInfo(true, nickname, username, avatar, unionid);

        // 微信登录成功事件
        WechatLoginEvent loginEvent = new WechatLoginEvent();
        loginEvent.setNickname(nickname);
        loginEvent.setAvatarUrl(avatar);
        loginEvent.setUnionId(unionid);
        EventBusUtils.post(loginEvent);

        // 发送登录成功通知
        EventBusUtils.post(new LoginEvent("WX_LOGIN_SUCCEED"));

        // 关闭引导页面
        closeGuide();
    }

    @Override
    public void onBackPressed() {
        // 关闭引导页面
        closeGuide();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // 回调微信授权
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the share API's resources for this activity after the base teardown.
        UMShareAPI.get(this).release();
    }

    // 登录事件处理
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void userCenterEvent(UserCenterEvent userCenterEvent) {
        // The flag is reset on the shared event object, so subscribers that run after this one see
        // it as false.
        if (userCenterEvent.isLoggedIn()) {
            userCenterEvent.setLoggedIn(false);
            // 关闭引导页面
            closeGuide();
        }
    }

    public static PresenterContract getPresenter(LoginGuideActivity activity) {
        return activity.presenter;
    }

    /**
     * Returns the value it was given, so the caller can set the flag and test it in one
     * expression.
     */
    public static boolean setClosing(LoginGuideActivity activity, boolean closing) {
        activity.isClosing = closing;
        return closing;
    }

    public static void closeActivity(LoginGuideActivity activity) {
        activity.finishActivity();
    }

    // 登录引导页动画
    private void animateGuide(int startY, int endY, float startAlpha, float endAlpha
            , boolean elastic, AnimatorListenerAdapter listenerAdapter) {
        // Panel translation and background alpha run together for 600 ms. Overshoot is applied
        // only when elastic is true, and the listener is added only when it is non-null.
        ObjectAnimator translationY = ObjectAnimator.ofFloat(mRootLoginCl, "translationY",
                startY, endY);
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mBackgroundFl, "alpha", startAlpha, endAlpha);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(translationY, alpha);
        animatorSet.setDuration(600);
        if (elastic) animatorSet.setInterpolator(new OvershootInterpolator());
        if (listenerAdapter != null) animatorSet.addListener(listenerAdapter);
        animatorSet.start();
    }
}
