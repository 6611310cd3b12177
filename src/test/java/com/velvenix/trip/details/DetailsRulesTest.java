/*
 * Checks the rules the details jobs rest on: how an undetermined price is shown, how an action
 * taken while logged out is replayed once after login, and how the share panel closes. It also
 * covers how install handles the unknown-sources setting, and what happens on a broken download or
 * a denied permission. The tests share DetailsTestBase's setup. started returns the class name of
 * the next started intent, or null when nothing started, so several tests use it to prove that
 * nothing else opened.
 */
package com.velvenix.trip.details;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.umeng.socialize.ShareAction;
import com.velvenix.trip.R;
import com.velvenix.trip.TestBackend;
import com.velvenix.trip.ui.view.gank.activity.DefaultWebViewActivity;
import com.velvenix.trip.ui.view.gank.activity.DetailsLoupanActivity;
import com.velvenix.trip.ui.view.gank.activity.DownloadActivity;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;
import com.velvenix.trip.ui.view.gank.activity.ShareActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.io.InputStream;

import unnamed.EventBusUtils;
import unnamed.FileUtils;
import unnamed.LoginEvent;
import unnamed.ResUtils;

/**
 * The rules and branches the details jobs rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class DetailsRulesTest extends DetailsTestBase {

    static String started(Activity a) {
        Intent next = next(a);
        return next == null ? null : next.getComponent().getClassName();
    }

    @Test
    public void undeterminedPriceIsGreyAndNoStartPriceShows() {
        // Property 2 has no set price. The average price shows the placeholder text coloured by a
        // span, and the start price view is hidden.
        DetailsLoupanActivity a = details("2");
        assertEquals("待定", a.averagePrice.getText().toString());
        Spanned price = (Spanned) a.averagePrice.getText();
        // The first ForegroundColorSpan over the whole text must carry the colorGrey6F colour.
        assertEquals(ResUtils.getColor(R.color.colorGrey6F),
                price.getSpans(0, price.length(), ForegroundColorSpan.class)[0].getForegroundColor());
        assertEquals(View.GONE, a.startPrice.getVisibility());
    }

    @Test
    public void loggedOutForwardOpensTheShareOnceAfterLogin() {
        DetailsLoupanActivity a = details("1");
        // While logged out, forward goes to login first and the share is held as pending.
        click(a.findViewById(R.id.btn_forward_to_promote));
        assertEquals(LoginGuideActivity.class.getName(), started(a));

        TestBackend.login("13960000011");
        // The first LOGIN_SUCCEED replays the pending share with model xf and the property id. The
        // second finds nothing pending, so the pending action is cleared once it has been used.
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        Intent share = next(a);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("xf", share.getStringExtra("model_id"));
        assertEquals("1", share.getStringExtra("details_id"));
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        assertNull(started(a));
    }

    @Test
    public void webShareLoggedOutAsksForLoginAndReplaysAfterIt() {
        DefaultWebViewActivity w = open(DefaultWebViewActivity.class, new Intent(CTX, DefaultWebViewActivity.class)
                .putExtra("details_web_url", CTX.getString(R.string.base_url) + "page/city/2"));
        // A share from the page bridge passes through the same login gate and replay, keeping
        // model city and id 2.
        w.getWebView().callHandler("shareCity", "2", null);
        assertEquals(LoginGuideActivity.class.getName(), started(w));

        TestBackend.login("13960000012");
        EventBusUtils.post(new LoginEvent("LOGIN_SUCCEED"));
        Intent share = next(w);
        assertEquals(ShareActivity.class.getName(), share.getComponent().getClassName());
        assertEquals("city", share.getStringExtra("model_id"));
        assertEquals("2", share.getStringExtra("details_id"));
    }

    @Test
    public void shareOfAMissingItemShowsTheServersMessage() {
        TestBackend.login("13960000013");
        ShareActivity s = open(ShareActivity.class, new Intent(CTX, ShareActivity.class)
                .putExtra("model_id", "news").putExtra("details_id", "999"));
        // The last share is captured before the tap so the test can show that no new share was
        // made for the missing item 999.
        ShareAction before = ShareAction.getLastShare();
        click(s.mRcv.findViewHolderForAdapterPosition(0).itemView);
        // The toast must carry the server's own message text.
        TestBackend.idleUntil(() -> "内容不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(before, ShareAction.getLastShare());
    }

    @Test
    public void cancelBackAndOutsideTapCloseThePanel() {
        // The three ways are the cancel tap, the back press and a tap on the root outside the
        // panel. Each pass opens a fresh activity and must wait out the 400 ms slide-out before it
        // counts as finishing.
        for (int way = 0; way < 3; way++) {
            ShareActivity s = open(ShareActivity.class, new Intent(CTX, ShareActivity.class)
                    .putExtra("model_id", "xf").putExtra("details_id", "1"));
            idle(400);   // the panel has slid in
            if (way == 0) click(s.findViewById(R.id.tv_cancel));
            if (way == 1) s.onBackPressed();
            if (way == 2) click(s.mRootFl);
            idle(400);   // slid out
            assertTrue(s.isFinishing());
        }
    }

    @Test
    public void installAsksForUnknownSourcesFirstWhereNotAllowed() {
        DownloadActivity d = open(DownloadActivity.class, new Intent(CTX, DownloadActivity.class));
        TestBackend.idleUntil(() -> d.mInstallTv.getVisibility() == View.VISIBLE);
        // Installs are disallowed only after the download has finished, so the tap shows a dialog
        // instead of starting an install intent.
        shadowOf(CTX.getPackageManager()).setCanRequestPackageInstalls(false);
        click(d.mInstallTv);
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // 400 ms passes to prove that the screen is not closed on a timer while the dialog is
        // showing.
        idle(400);   // the screen stays open behind the dialog
        assertTrue(dialog.isShowing() && !d.isFinishing());
        // The positive button starts this package's unknown-sources settings for result, and the
        // download screen stays open meanwhile.
        click(dialog.getButton(DialogInterface.BUTTON_POSITIVE));
        Intent settings = shadowOf(d).getNextStartedActivityForResult().intent;
        assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, settings.getAction());
        assertEquals("package:com.velvenix.trip", settings.getDataString());
        idle(400);
        assertFalse(d.isFinishing());

        // The setting is turned on and the settings result is delivered; only then does the
        // install intent go out, with the APK's file name in its path, and the screen finishes.
        shadowOf(CTX.getPackageManager()).setCanRequestPackageInstalls(true);
        shadowOf(d).receiveResult(settings, Activity.RESULT_OK, null);
        Intent install = next(d);
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().getPath().endsWith(d.getApkFile().getName()));
        idle(400);
        assertTrue(d.isFinishing());
    }

    @Test
    public void aDownloadBrokenOffFailsInsteadOfPassingForAWholeFile() {
        // The stream yields ten bytes and then fails, like a connection dropped mid-download, and
        // writeStreamToFile must let that IOException through.
        InputStream broken = new InputStream() {
            int sent;

            @Override
            public int read() throws IOException {
                // sent++ compares before it increments, so reads 0 to 9 return 'a' and the
                // eleventh read throws.
                if (sent++ < 10) return 'a';
                throw new IOException("connection reset");
            }
        };
        assertThrows(IOException.class, () -> FileUtils.writeStreamToFile(broken, STORAGE.resolve("broken.apk").toFile()));
    }

    @Test
    public void cancelClosesTheDownload() {
        DownloadActivity d = open(DownloadActivity.class, new Intent(CTX, DownloadActivity.class));
        // Cancel also works while the download is still running; 400 ms later the screen has
        // finished.
        click(d.findViewById(R.id.tv_cancel));
        idle(400);
        assertTrue(d.isFinishing());
    }

    @Test
    public void deniedCallPermissionDialsNothing() {
        DetailsLoupanActivity a = details("1");
        click(a.findViewById(R.id.rbtn_call));
        // The permission request is consumed here, so the final check sees only what the denied
        // callback started.
        next(a);   // the permission request
        a.onRequestPermissionsResult(1001, new String[]{Manifest.permission.CALL_PHONE},
                new int[]{PackageManager.PERMISSION_DENIED});
        assertNull(next(a));
    }
}
