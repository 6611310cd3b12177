/*
 * Runs each user-facing job of the property details area through real activities under
 * Robolectric, with TestBackend serving the data: details, photo viewer, map, favourites, calling,
 * sharing, reporting a customer, the web page bridge and the app update download. Every test opens
 * its screens through DetailsTestBase, which starts TestBackend before each test and destroys the
 * opened activities after it. Results are checked by reading views and by popping the next intent
 * an activity started. Asynchronous work is awaited with TestBackend.idleUntil or by advancing the
 * main looper a set time, so assertions run only once the loaded text, toast or file is there.
 */
package com.velvenix.trip.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.baidu.mapapi.map.Marker;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.app.App;
import com.velvenix.trip.ui.view.gank.activity.DefaultWebViewActivity;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.PhotoViewActivity;
import com.velvenix.trip.ui.view.gank.activity.ShareActivity;
import com.velvenix.trip.ui.view.home.activity.ReportedToCustomerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.ObjectOutputStream;

import unnamed.ApiClient;
import unnamed.EventBusUtils;
import unnamed.LoginEvent;

/**
 * Each job of issue 6 as a user runs it, against the backend stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsJobsTest extends DetailsTestBase {

    @Test
    public void detailsShowTheStandInsProperty() throws Exception {
        // details waits until the name has text, so every assertion below sees the loaded property
        // rather than an empty layout.
        DetailsLoupanActivity a = details("1");
        // Writing the presenter's details object to a discarded ObjectOutputStream throws
        // NotSerializableException if any object it reaches is not Serializable; the bytes
        // themselves are never read.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(a.mPresenter.details);   // all its parts serialize
        assertEquals("江南悦府", a.detailsName.getText().toString());
        assertEquals("在售", a.status.getText().toString());
        assertEquals("32000元/㎡", a.averagePrice.getText().toString());
        assertEquals("起价280万/套", a.startPrice.getText().toString());
        assertEquals("杭州市滨江区江南大道1号", a.address.getText().toString());
        assertEquals(2, list(a, 1).getAdapter().getItemCount());   // house types
        assertEquals(1, list(a, 3).getAdapter().getItemCount());   // news of this property
        assertEquals(4, list(a, 4).getAdapter().getItemCount());   // recommended
        // The developer block starts collapsed, and developers is read only after the moreInfo tap
        // has expanded it.
        assertEquals(View.GONE, a.moreLayout.getVisibility());
        click(a.moreInfo);
        assertEquals(View.VISIBLE, a.moreLayout.getVisibility());
        assertEquals("杭州江南置业有限公司", a.developers.getText().toString());

        // The toolbar is hidden at the top of the page; scrolling the nested scroll view down 200
        // px and letting 50 ms pass must show it, so its visibility follows scroll position rather
        // than a tap.
        assertEquals(View.GONE, a.mToolbar.getVisibility());
        a.mNestedScollView.scrollTo(0, 200);
        idle(50);
        assertEquals(View.VISIBLE, a.mToolbar.getVisibility());
    }

    @Test
    public void bannerAndHouseTypeOpenThePhotoViewer() {
        DetailsLoupanActivity a = details("1");
        // The banner's first child is a container whose first child is the page view, and tapping
        // that page must start PhotoViewActivity.
        click(((ViewGroup) a.banner.getChildAt(0)).getChildAt(0));
        assertEquals(PhotoViewActivity.class.getName(), next(a).getComponent().getClassName());
        // The viewer is opened with a bare intent rather than the one the banner started, so the
        // expected titles and the "1/3" count here cannot come from intent extras.
        PhotoViewActivity p = open(PhotoViewActivity.class, new Intent(CTX, PhotoViewActivity.class));
        assertEquals("效果图", p.mPhotoViewTitleTv.getText().toString());
        assertEquals("1/3", p.mCountTv.getText().toString());
        assertEquals("效果图", p.mHouseTitleTv.getText().toString());
        // Moving to page 1 must update both the counter, from "1/3" to "2/3", and the per-image
        // title.
        p.mVp.setCurrentItem(1);
        assertEquals("2/3", p.mCountTv.getText().toString());
        assertEquals("样板间", p.mHouseTitleTv.getText().toString());
        // The close icon only finishes the viewer; destroy then tears it down as the system would,
        // before the second viewer is opened.
        click(p.findViewById(R.id.iv_close));
        assertTrue(p.isFinishing());
        destroy(p);
        // Tapping the house type at adapter position 1 opens the viewer on that same image:
        // current item 1 of 2, shown as "2/2", with that type's own title.
        click(list(a, 1).findViewHolderForAdapterPosition(1).itemView);
        PhotoViewActivity h = open(PhotoViewActivity.class, next(a));
        assertEquals("户型图", h.mPhotoViewTitleTv.getText().toString());
        assertEquals(1, h.mVp.getCurrentItem());
        assertEquals("2/2", h.mCountTv.getText().toString());
        assertEquals("B户型 4室2厅2卫 约143㎡", h.mHouseTitleTv.getText().toString());
    }

    @Test
    public void mapShowsThePropertysMarker() {
        DetailsLoupanActivity a = details("5");
        // The first overlay on the map must be the property's marker; the 1e-9 delta makes the
        // coordinate check practically exact.
        Marker marker = (Marker) a.mapController.baiduMap.getOverlays().get(0);
        assertEquals(31.3168, marker.getPosition().latitude, 1e-9);
        assertEquals(120.6849, marker.getPosition().longitude, 1e-9);
        // The camera target must also be centred on the marker's latitude.
        assertEquals(31.3168, a.mapController.baiduMap.getMapStatus().target.latitude, 1e-9);
        assertEquals("苏州工业园区星港街1号",
                ((TextView) a.findViewById(R.id.tv_map_address)).getText().toString());
    }

    @Test
    public void favouriteAsksForLoginThenToggles() {
        DetailsLoupanActivity a = details("3");
        // While logged out, the favourite button only sends the user to LoginGuideActivity.
        click(a.mAttentionRbtn);
        assertEquals(LoginGuideActivity.class.getName(), next(a).getComponent().getClassName());

        // signed in (with this property already a favourite): the icon follows public/isFavorites
        TestBackend.login("13960000001");
        // The favourite is added directly through the data manager, and blockingFirst waits for
        // it, so the property is already a favourite when the login event arrives; the icon can
        // then only turn filled by reading that state back.
        App.getAppComponent().getDataManager().addAttention(ApiClient.getToken(), "3").blockingFirst();
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        TestBackend.idleUntil(() -> attentionIcon(a) == R.mipmap.ic_attention);

        // Each tap toggles the state. The first removes the favourite, the second adds it back,
        // and the icon is checked only after that request's toast has appeared.
        click(a.mAttentionRbtn);
        TestBackend.idleUntil(() -> "已取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_default_attention, attentionIcon(a));
        click(a.mAttentionRbtn);
        TestBackend.idleUntil(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.mipmap.ic_attention, attentionIcon(a));
    }

    /**
     * Reads the top drawable (index 1 of start, top, end, bottom) and returns the resource id it
     * was created from, so icons are compared by resource rather than by bitmap.
     */
    static int attentionIcon(DetailsLoupanActivity a) {
        return shadowOf(a.mAttentionRbtn.getCompoundDrawablesRelative()[1]).getCreatedFromResId();
    }

    @Test
    public void callAsksForThePermissionThenDials() {
        DetailsLoupanActivity a = details("1");
        // The call button first asks for CALL_PHONE. Under Robolectric the request appears as a
        // started activity with the REQUEST_PERMISSIONS action, which the next(a) below consumes.
        click(a.findViewById(R.id.rbtn_call));
        assertEquals(Manifest.permission.CALL_PHONE,
                shadowOf(a).getLastRequestedPermission().requestedPermissions[0]);
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", next(a).getAction());
        // The grant is recorded before the result callback is delivered by hand with request code
        // 1001, so a permission check made during the callback sees it.
        shadowOf(a.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        a.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_GRANTED});
        // Once granted, the next started intent is ACTION_CALL on the property's tel: URI.
        Intent call = next(a);
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-86001001", call.getDataString());
    }

    @Test
    public void sharePicksWechatAndSharesTheLink() {
        // Sharing is done as a signed-in user, so the login comes before the panel opens.
        TestBackend.login("13960000002");
        ShareActivity s = open(ShareActivity.class, new Intent(CTX, ShareActivity.class)
                .putExtra("model_id", "xf").putExtra("details_id", "4"));
        idle(10);
        // The server's share count is read before the tap so that the increment can be checked
        // afterwards.
        int shares = TestBackend.shareCount("xf", "4");
        // Adapter position 1 of the platform list must map to WEIXIN_CIRCLE.
        click(s.mRcv.findViewHolderForAdapterPosition(1).itemView);
        // Waits until the library's last share carries the link ending in page/xf/4; its title and
        // thumbnail come from the server's data for that item.
        TestBackend.idleUntil(() -> ShareAction.getLastShare() != null
                && ShareAction.getLastShare().getMedia().toUrl().endsWith("page/xf/4"));
        ShareAction share = ShareAction.getLastShare();
        assertEquals(SHARE_MEDIA.WEIXIN_CIRCLE, share.getPlatform());
        assertEquals("之江公寓", share.getMedia().getTitle());
        assertTrue(share.getMedia().getThumbImage().toUrl().endsWith("img/xf/4.png"));
        // The server's count for this item must rise by exactly one, and 400 ms later the panel
        // has closed and the activity is finishing.
        TestBackend.idleUntil(() -> TestBackend.shareCount("xf", "4") == shares + 1);
        idle(400);
        assertTrue(s.isFinishing());
    }

    @Test
    public void reportOpensTheFormWithCityAndProperty() {
        DetailsLoupanActivity a = details("5");
        // Property 5's city and id must travel as extras to the report form.
        click(a.findViewById(R.id.btn_reported_to_customer));
        Intent report = next(a);
        assertEquals(ReportedToCustomerActivity.class.getName(), report.getComponent().getClassName());
        assertEquals("苏州", report.getStringExtra("city"));
        assertEquals("5", report.getStringExtra("details_id"));
    }

    @Test
    public void webPageLoadsAndItsBridgeSharesOrOpens() {
        TestBackend.login("13960000003");
        // The URL is the app's base_url plus a page path, and the web view must load exactly that
        // string.
        String url = CTX.getString(R.string.base_url) + "page/news/2";
        DefaultWebViewActivity w = open(DefaultWebViewActivity.class,
                new Intent(CTX, DefaultWebViewActivity.class).putExtra("details_web_url", url));
        assertEquals(url, shadowOf(w.getWebView()).getLastLoadedUrl());

        // callHandler invokes the page bridge's handlers by name with an item id. shareArticle
        // maps to model "news", shareCity to "city", and xfItemClick opens that property's
        // details. The user is signed in, so the share screen opens directly.
        w.getWebView().callHandler("shareArticle", "2", null);
        Intent share = next(w);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("news", share.getStringExtra("model_id"));
        assertEquals("2", share.getStringExtra("details_id"));
        w.getWebView().callHandler("shareCity", "1", null);
        assertEquals("city", next(w).getStringExtra("model_id"));
        w.getWebView().callHandler("xfItemClick", "6", null);
        Intent open = next(w);
        assertEquals(DetailsLoupanActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("6", open.getStringExtra("details_id"));
    }

    @Test
    public void updateDownloadsTheApkAndOffersInstall() {
        // Opening DownloadActivity starts the download at once, and the install button becomes
        // visible only when it completes.
        DownloadActivity d = open(DownloadActivity.class, new Intent(CTX, DownloadActivity.class));
        TestBackend.idleUntil(() -> d.mInstallTv.getVisibility() == View.VISIBLE);
        assertEquals(100, d.mDownloadPb.getProgress());
        assertEquals("下载进度: 100 %", d.mProgressTv.getText().toString());
        // Sizes are shown in KB with two decimals: 300 * 1024 bytes gives "300.00 KB" on both
        // sides.
        assertEquals("300.00 KB / 300.00 KB", d.mSizeTv.getText().toString());
        File apk = d.getApkFile();
        assertEquals("tripapp_v1_1_7.apk", apk.getName());
        // The file name and its 307200 bytes on disk confirm that the whole body was written.
        assertEquals(300 * 1024, apk.length());

        // With installs allowed, tapping install starts ACTION_VIEW with the APK MIME type on a
        // content URI under the app's FileProvider authority; 350 ms later the screen finishes.
        shadowOf(CTX.getPackageManager()).setCanRequestPackageInstalls(true);
        click(d.mInstallTv);
        Intent install = next(d);
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertEquals("com.velvenix.trip.fileprovider", install.getData().getAuthority());
        idle(350);
        assertTrue(d.isFinishing());
    }
}
