/*
 * Runs each job of the user area end to end against the test backend: the centre's logged-out and
 * logged-in look, closing the login guide, WeChat and SMS login, binding an unknown WeChat account
 * to a mobile, logout, and the four service rows. Screens come from the UserScreens helpers, which
 * also count login events in logins and read SMS codes through sms. Wherever the app calls the
 * backend, the test waits with TestBackend.idleUntil on a visible result before asserting. It
 * calls animate() after anything that closes the login guide.
 */
package com.velvenix.trip.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import com.umeng.socialize.UMShareAPI;
import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.app.App;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginBindingActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginMobileActivity;
import com.velvenix.trip.ui.view.user_center.NavUserCenterFragment;
import com.velvenix.trip.ui.view.user_center.activity.AttentionListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;

import unnamed.ApiClient;
import unnamed.DataManager;

/**
 * One test a job of the user area (issue 7), each run as a user would against the stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserJobsTest extends UserScreens {

    @Test
    public void userCentreShowsLoginPromptOrSession() {
        NavUserCenterFragment centre = userCentre();
        View v = centre.getView();
        assertEquals("登录/注册", text(v, R.id.tv_uame));
        assertEquals("登录后可收藏楼盘、报备客户", text(v, R.id.tv_umobile));
        assertEquals(View.GONE, centre.mLoginOutBtn.getVisibility());
        // The tests use these four rows as 0 for favourites, 1 for the version check, 2 for the
        // cache size and 3 for the service phone.
        assertEquals(4, centre.mRcv.getAdapter().getItemCount());
        settle();
        assertEquals("版本检测", text(centre.mRcv.getLayoutManager().findViewByPosition(1), R.id.tv_title));

        TestBackend.login("13800000001");
        // A fresh MainActivity is opened after login because the first centre was built logged
        // out; tearDown destroys both.
        v = userCentre().getView();
        assertEquals("张伟", text(v, R.id.tv_uame));
        assertEquals("13800000001", text(v, R.id.tv_umobile));
        assertEquals(View.VISIBLE, v.findViewById(R.id.btn_login_out).getVisibility());
    }

    @Test
    public void loginGuideSlidesInAndCloses() {
        // One pass per way of closing the guide: tapping the background, tapping the close button,
        // and 0, which stands for the back key. Each pass opens a new guide.
        for (int id : new int[]{R.id.fl_background, R.id.ibtn_close, 0}) {
            LoginGuideActivity guide = open(LoginGuideActivity.class, new Intent());
            assertEquals(0f, guide.mRootLoginCl.getTranslationY(), 0.01f);   // slid in
            assertEquals(1f, guide.mBackgroundFl.getAlpha(), 0.01f);          // faded in from 0
            if (id == 0) guide.onBackPressed();
            else tap(guide.findViewById(id));
            animate();
            assertTrue(guide.mRootLoginCl.getTranslationY() >= guide.mRootLoginCl.getHeight());
            assertEquals(0f, guide.mBackgroundFl.getAlpha(), 0.01f);
            assertTrue(guide.isFinishing());
        }
    }

    @Test
    public void wechatLoginSignsInAndClosesGuide() {
        NavUserCenterFragment centre = userCentre();
        tap(centre.mUnameTv);
        LoginGuideActivity guide = openNext(centre.getActivity(), LoginGuideActivity.class);
        Map<String, String> wechat = new HashMap<>();
        // A fixed openid that the backend must already link to an account, since the centre then
        // shows that account's name and mobile, not the WeChat name.
        // unboundWechatAccountBindsToMobile uses a per-run openid instead.
        wechat.put("openid", "wx-openid-zhangwei");
        wechat.put("name", "伟哥");
        UMShareAPI.setAccount(wechat);

        tap(guide.findViewById(R.id.btn_login_wx));
        TestBackend.idleUntil(ApiClient::isLoggedIn);
        animate();
        assertTrue(guide.isFinishing());
        // Exactly one LoginEvent arrives. The WeChat nickname comes separately through
        // WechatLoginEvent and differs from the account name the centre shows.
        assertEquals(1, logins.received);
        assertEquals("伟哥", logins.wechatNickname);
        assertEquals("张伟", centre.mUnameTv.getText().toString());
        assertEquals("13800000001", ApiClient.getMobile());
    }

    @Test
    public void phoneLoginClosesBothScreensAndRefreshesCentre() {
        NavUserCenterFragment centre = userCentre();
        tap(centre.mUnameTv);
        LoginGuideActivity guide = openNext(centre.getActivity(), LoginGuideActivity.class);
        tap(guide.findViewById(R.id.btn_login_phone));
        LoginMobileActivity phone = openNext(guide, LoginMobileActivity.class);
        // A mobile no earlier test used, so the backend has no account for it and creates one on
        // login.
        String mobile = freshMobile();

        type(phone, R.id.et_account, mobile);
        tap(phone.findViewById(R.id.btn_send_code));
        // Waits for the send to succeed before reading sms, so the code is read only after it was
        // issued.
        TestBackend.idleUntil(() -> "发送验证码成功".equals(ShadowToast.getTextOfLatestToast()));
        type(phone, R.id.et_password, sms.apply(mobile));
        tap(phone.findViewById(R.id.btn_confirm));
        TestBackend.idleUntil(phone::isFinishing);
        // Gives the guide, which closes together with the phone screen, time to finish its close
        // animation.
        animate();

        assertTrue(guide.isFinishing());
        assertEquals(1, logins.received);
        assertTrue(ApiClient.getToken().length() > 0);
        // substring(7) of the eleven-digit mobile is its last four digits, so 13900420007 expects
        // the "用户" prefix followed by 0007. The centre shows this without being reopened.
        assertEquals("用户" + mobile.substring(7), centre.mUnameTv.getText().toString());
        assertEquals(mobile, centre.mUmobileTv.getText().toString());
    }

    @Test
    public void unboundWechatAccountBindsToMobile() {
        LoginGuideActivity guide = open(LoginGuideActivity.class, new Intent());
        Map<String, String> wechat = new HashMap<>();
        // nanoTime yields an openid that no account is linked to, so login cannot complete and the
        // guide starts another screen instead.
        wechat.put("openid", "wx-openid-" + System.nanoTime());
        wechat.put("name", "小王");
        UMShareAPI.setAccount(wechat);
        tap(guide.findViewById(R.id.btn_login_wx));
        // peekNextStartedActivity leaves the intent in place, so openNext below can still take it
        // and check its class.
        TestBackend.idleUntil(() -> shadowOf(guide).peekNextStartedActivity() != null);
        assertFalse(ApiClient.isLoggedIn());

        LoginBindingActivity bind = openNext(guide, LoginBindingActivity.class);
        assertEquals("绑定手机号", text(bind.getWindow().getDecorView(), R.id.tv_title));
        String mobile = freshMobile();
        type(bind, R.id.et_account, mobile);
        tap(bind.findViewById(R.id.btn_send_code));
        TestBackend.idleUntil(() -> sms.apply(mobile) != null);
        type(bind, R.id.et_password, sms.apply(mobile));
        tap(bind.findViewById(R.id.btn_confirm));
        TestBackend.idleUntil(bind::isFinishing);
        animate();

        assertTrue(guide.isFinishing());
        assertEquals("小王", ApiClient.getUserName());
        assertEquals(mobile, ApiClient.getMobile());
    }

    @Test
    public void logoutClearsSessionAndShowsLoggedOutLook() {
        TestBackend.login(freshMobile());
        NavUserCenterFragment centre = userCentre();
        tap(centre.mLoginOutBtn);
        TestBackend.idleUntil(() -> !ApiClient.isLoggedIn());
        assertEquals("", ApiClient.getToken());
        assertEquals("登录/注册", centre.mUnameTv.getText().toString());
        assertEquals(View.GONE, centre.mLoginOutBtn.getVisibility());
    }

    @Test
    public void versionCheckOffersUpdateThatOpensDownload() {
        NavUserCenterFragment centre = userCentre();
        // Waits until the latest version has loaded so the dialog can compare against it. Row 1's
        // remark shows the current version and the dialog shows the loaded one.
        TestBackend.idleUntil(() -> !ApiClient.getLatestVersion().isEmpty());
        assertEquals("v1.1.7", remark(centre, 1));
        row(centre, 1);
        assertEquals("发现新版本: v1.2.0", dialogMessage());
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        // openNext throws unless the positive button started DownloadActivity, so this line is the
        // assertion.
        openNext(centre.getActivity(), DownloadActivity.class);
    }

    @Test
    public void clearCacheEmptiesCacheAndShowsNewSize() throws Exception {
        // Writes 3 * 1024 = 3072 bytes before the centre opens, so its first reading is 3072 /
        // 1024 = 3.00 KB. The expected text assumes the cache directory holds nothing else.
        File junk = new File(ApplicationProvider.getApplicationContext().getCacheDir(), "junk.bin");
        try (FileOutputStream out = new FileOutputStream(junk)) {
            out.write(new byte[3 * 1024]);
        }
        NavUserCenterFragment centre = userCentre();
        assertEquals("3.00 KB", remark(centre, 2));
        row(centre, 2);
        assertFalse(junk.exists());
        assertEquals("0 B", remark(centre, 2));
    }

    @Test
    public void servicePhoneConfirmsThenDials() {
        NavUserCenterFragment centre = userCentre();
        // Granted before the row tap; the confirm button is then expected to start an ACTION_CALL
        // intent directly, with the number as a tel: URI.
        shadowOf(centre.getActivity().getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        assertEquals("4008001234", remark(centre, 3));
        row(centre, 3);
        assertEquals("4008001234", dialogMessage());
        tap(dialog().getButton(DialogInterface.BUTTON_POSITIVE));
        Intent call = shadowOf(centre.getActivity()).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:4008001234", call.getDataString());
    }

    @Test
    public void favouritesListShowsFavouritesAndOpensDetails() {
        String token = TestBackend.login(freshMobile()).getToken();
        DataManager data = App.getAppComponent().getDataManager();
        // Adds id 3 and then id 1, waiting for each with blockingFirst. The list shows id 1 first,
        // so favourites appear newest first.
        data.addAttention(token, "3").blockingFirst();
        data.addAttention(token, "1").blockingFirst();
        NavUserCenterFragment centre = userCentre();
        row(centre, 0);
        AttentionListActivity list = openNext(centre.getActivity(), AttentionListActivity.class);
        TestBackend.idleUntil(() -> list.attentionAdapter.getItemCount() == 2);
        settle();
        View first = list.mRcv.getLayoutManager().findViewByPosition(0);
        assertEquals("江南悦府", text(first, R.id.tv_title));
        assertEquals("32000元/㎡", text(first, R.id.tv_price));

        tap(first);
        Intent details = shadowOf(list).getNextStartedActivity();
        assertEquals(DetailsLoupanActivity.class.getName(), details.getComponent().getClassName());
        assertEquals("1", details.getStringExtra("details_id"));
    }
}
