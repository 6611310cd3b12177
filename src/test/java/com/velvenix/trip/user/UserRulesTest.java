/*
 * Checks the rules and failure paths that the user area's jobs rest on: prompts for empty fields,
 * backend refusals of a malformed mobile and a wrong code, WeChat with no account, the favourites
 * row while logged out, an up-to-date version check, logout with a token the backend already
 * dropped, and favourites refresh and paging. It shares the UserScreens set-up, so each test
 * starts a backend with no WeChat account set.
 */
package com.velvenix.trip.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.app.App;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginMobileActivity;
import com.velvenix.trip.ui.view.user_center.NavUserCenterFragment;
import com.velvenix.trip.ui.view.user_center.activity.AttentionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import unnamed.ApiClient;
import unnamed.AttentionRefreshListener;
import unnamed.DataManager;

/**
 * The rules and error paths the user area's jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class UserRulesTest extends UserScreens {

    @Test
    public void emptyFieldsShowTheFormsOwnPrompt() {
        LoginMobileActivity phone = open(LoginMobileActivity.class, new Intent());
        tap(phone.findViewById(R.id.btn_send_code));
        // Read right after the tap with only tap's settle, so these prompts come from the form
        // itself without waiting on the backend.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());
        type(phone, R.id.et_account, freshMobile());
        tap(phone.findViewById(R.id.btn_confirm));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        assertFalse(phone.isFinishing());
    }

    @Test
    public void standInRejectionsShowItsMessage() {
        LoginMobileActivity phone = open(LoginMobileActivity.class, new Intent());
        // Five digits cannot make an eleven-digit mobile, so the send is refused and the refusal's
        // message becomes the toast.
        type(phone, R.id.et_account, "12345");
        tap(phone.findViewById(R.id.btn_send_code));
        TestBackend.idleUntil(() -> "手机号码格式不正确".equals(ShadowToast.getTextOfLatestToast()));

        String mobile = freshMobile();
        type(phone, R.id.et_account, mobile);
        tap(phone.findViewById(R.id.btn_send_code));
        TestBackend.idleUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        // Types whichever of "0000" and "1111" differs from the issued code, so the code entered
        // is always wrong.
        type(phone, R.id.et_password, sms.apply(mobile).equals("0000") ? "1111" : "0000");
        tap(phone.findViewById(R.id.btn_confirm));
        TestBackend.idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(phone.isFinishing());
        assertFalse(ApiClient.isLoggedIn());
    }

    @Test
    public void wechatWithoutAccountReportsAuthFailure() {
        LoginGuideActivity guide = open(LoginGuideActivity.class, new Intent());
        // setUp leaves no account set, so authorisation fails at once and the toast is read
        // without waiting.
        tap(guide.findViewById(R.id.btn_login_wx));
        assertEquals("微信授权失败", ShadowToast.getTextOfLatestToast());
        assertFalse(ApiClient.isLoggedIn());
        assertFalse(guide.isFinishing());
    }

    @Test
    public void favouritesWhileLoggedOutLogInFirstThenOpenTheList() {
        NavUserCenterFragment centre = userCentre();
        row(centre, 0);
        openNext(centre.getActivity(), LoginGuideActivity.class);

        // Opened directly rather than from the guide; only the resulting login is needed to
        // release the favourites tap held by the centre.
        LoginMobileActivity phone = open(LoginMobileActivity.class, new Intent());
        String mobile = freshMobile();
        type(phone, R.id.et_account, mobile);
        tap(phone.findViewById(R.id.btn_send_code));
        TestBackend.idleUntil(() -> sms.apply(mobile) != null);
        type(phone, R.id.et_password, sms.apply(mobile));
        tap(phone.findViewById(R.id.btn_confirm));
        TestBackend.idleUntil(ApiClient::isLoggedIn);
        // The list is started from the centre's activity only after login, so the row tap made
        // while logged out is acted on once the login arrives.
        openNext(centre.getActivity(), AttentionListActivity.class);
    }

    @Test
    public void upToDateVersionNeedsNoUpdate() {
        NavUserCenterFragment centre = userCentre();
        TestBackend.idleUntil(() -> !ApiClient.getLatestVersion().isEmpty());
        // Overridden after the load so the latest version equals the current one that row 1 shows.
        ApiClient.setLatestVersion("1.1.7");
        row(centre, 1);
        assertEquals("当前已是最新版本", dialogMessage());
        assertEquals(View.GONE, dialog().getButton(DialogInterface.BUTTON_NEGATIVE).getVisibility());
    }

    @Test
    public void logoutWithExpiredTokenStillEndsTheSession() {
        String token = TestBackend.login(freshMobile()).getToken();
        // Ends the token on the backend first, so the tap below meets a token the backend no
        // longer knows, and the local session must still end.
        App.getAppComponent().getDataManager().logout(token).blockingFirst();
        NavUserCenterFragment centre = userCentre();
        tap(centre.mLoginOutBtn);
        TestBackend.idleUntil(() -> !ApiClient.isLoggedIn());
        assertEquals("登录/注册", centre.mUnameTv.getText().toString());
    }

    @Test
    public void favouritesRefreshPicksUpNewOnesAndPagingEnds() {
        String token = TestBackend.login(freshMobile()).getToken();
        DataManager data = App.getAppComponent().getDataManager();
        data.addAttention(token, "2").blockingFirst();
        AttentionListActivity list = open(AttentionListActivity.class, new Intent());
        TestBackend.idleUntil(() -> list.attentionAdapter.getItemCount() == 1);
        settle();
        assertFalse(list.mRefreshLayout.autoLoadMore());   // a short first page is the last one

        data.addAttention(token, "4").blockingFirst();
        // what a pull calls (the layout gets no refresh header from the app: see the report)
        new AttentionRefreshListener(list).onRefresh(list.mRefreshLayout);
        TestBackend.idleUntil(() -> list.attentionAdapter.getItemCount() == 2);
        // Id 4 was added after id 2 and comes first, so a refresh reloads from the first page with
        // the newest favourites on top.
        assertEquals("4", list.attentionAdapter.getItem(0).getId());
    }
}
