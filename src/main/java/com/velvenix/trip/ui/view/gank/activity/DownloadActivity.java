/*
 * Shows a dialog-style screen with the progress of an app update download, and lets the user
 * install the APK or dismiss the screen. init hides the install button, fades the root layout in
 * and registers for events. DownloadProgressEvent posts then update the bar and the texts on the
 * main thread. The presenter, attached in bindPresenter, reaches this view through the contract
 * methods showInstallButton and getApkFile. On Android 8.0 and later, installing first checks the
 * unknown-sources permission and may route through the settings screen and onActivityResult.
 * Cancel, back and launching the installer all end in the same fade-out, whose
 * DownloadCloseListener receives the activity.
 */
package com.velvenix.trip.ui.view.gank.activity;

import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.velvenix.trip.R;

import java.io.File;

import org.greenrobot.eventbus.ThreadMode;

import unnamed.AppUtils;
import unnamed.BaseMvpActivity;
import unnamed.DialogUtils;
import unnamed.DownloadAnimationListener;
import unnamed.DownloadCloseListener;
import unnamed.DownloadContract;
import unnamed.DownloadPresenter;
import unnamed.DownloadProgressEvent;
import unnamed.EventBusUtils;
import unnamed.FileUtils;
import unnamed.IntentUtils;
import unnamed.LogUtils;
import unnamed.PresenterContract;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import org.greenrobot.eventbus.Subscribe;
import unnamed.ViewUtils;

/**
 * Description: 下载弹窗
 */
public class DownloadActivity extends BaseMvpActivity<DownloadPresenter> implements DownloadContract.DownloadView {

    // 根布局
    @BindView(R.id.fl_root)
    public FrameLayout mRootFl;
    // 下载进度条
    @BindView(R.id.pb_download)
    public ProgressBar mDownloadPb;
    // 下载进度百分比
    @BindView(R.id.tv_progress)
    public TextView mProgressTv;
    // 下载文件大小
    @BindView(R.id.tv_size)
    public TextView mSizeTv;
    // 安装按钮
    @BindView(R.id.tv_install)
    public TextView mInstallTv;

    // 安装 APK 的操作请求码
    public final int installRequestCode = 1111;

    /**
     * Static bridge that returns the activity's presenter to callers that hold only the activity
     * reference.
     */
    public static PresenterContract getPresenter(DownloadActivity activity) {
        return activity.presenter;
    }

    /**
     * Static bridge that finishes the given activity through the base class's finishActivity.
     */
    public static void closeActivity(DownloadActivity activity) {
        activity.finishActivity();
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_download;
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public void init(Bundle savedInstanceState) {
        // The install button stays hidden until showInstallButton makes it visible.
        ViewUtils.setVisible(mInstallTv, false);
        // 背景动画
        animateAlpha(0.0f, 1.0f, new DownloadAnimationListener(this));
        // 注册事件
        EventBusUtils.register(this);
    }

    @Override
    public void bindPresenter() {
        // The created presenter is attached to this view so it can call the contract methods, such
        // as showInstallButton and getApkFile.
        createPresenter().attachView(this);
    }

    @Override
    public void showInstallButton() {
        ViewUtils.setVisible(mInstallTv, true);
    }

    @Override
    public File getApkFile() {
        // Dots in the version name become underscores, so version "1.2.3" gives
        // "tripapp_v1_2_3.apk" in the public Downloads directory. openApkInstaller uses this same
        // method, so the installer opens exactly this path.
        String fileName = "tripapp_v" + AppUtils.getVersionName(this).replace(".", "_") + ".apk";
        return new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName);
    }

    // 点击
    @OnClick({R.id.tv_install, R.id.tv_cancel})
    public void clickEvent(View view) {
        // Only the cancel and install ids do anything; any other id falls to default and is
        // ignored.
        switch (view.getId()) {
            case R.id.tv_cancel:
                fadeOutAndClose();
                break;
            case R.id.tv_install:
                requestInstallApk();
                break;
            default:
                break;
        }
    }

    // 下载进度更新
    @SuppressLint("SetTextI18n")
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void downloadProgressEvent(DownloadProgressEvent event) {
        final long count = event.getDownloaded();
        final long contentLength = event.getTotal();
        // The multiply comes before the divide so the integer percentage is not truncated to 0.
        // For example, 512 of 2048 bytes gives 51200 / 2048 = 25. A total of 0 makes this long
        // division throw ArithmeticException.
        final int progress = (int) ((count * 100) / contentLength);

        LogUtils.i("当前下载进度: " + progress);

        mDownloadPb.setProgress(progress);
        mProgressTv.setText("下载进度: " + progress + " %");
        // Shows downloaded and total sizes as formatted strings separated by " / ".
        mSizeTv.setText(FileUtils.formatSize(count) + " / " + FileUtils.formatSize(contentLength));
    }

    // 请求安装
    @Override
    public void requestInstallApk() {
        // 8.0及以上需用户手动开启应用安装权限
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Without the permission, a confirm dialog is shown instead of the installer. Cancel
            // only dismisses it, while confirm opens the install settings with installRequestCode
            // so that onActivityResult can recognise the return.
            if (!getPackageManager().canRequestPackageInstalls()) {
                DialogUtils.showConfirmDialog(this, getString(R.string.permissions_settings)
                        , getString(R.string.permissions_install_unknown_app_source)
                        , getString(R.string.str_cancel)
                        , (dialog, which) -> dialog.dismiss()
                        , getString(R.string.str_confirm)
                        , (dialog, which) -> {
                            // Request code 1111 links the settings screen's result back to the
                            // check in onActivityResult.
                            IntentUtils.openInstallSettings(this, installRequestCode);
                            dialog.dismiss();
                        }
                        , true);
            } else {
                // 显示安装容器
                openApkInstaller();
            }
        } else {
            // 显示安装容器
            openApkInstaller();
        }
    }

    // 打开安装程序
    private void openApkInstaller() {
        // The APK's absolute path goes to IntentUtils.installApk, and this screen then fades out
        // and closes at once without waiting for the install.
        IntentUtils.installApk(this, getApkFile().getAbsolutePath());
        fadeOutAndClose();
    }

    // 返回操作
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 安装权限开启回调
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Other request codes are ignored. If the permission is still off after returning from
            // settings, the only effect is the log line, and the screen stays open.
            if (requestCode == installRequestCode) {
                boolean isOpenSetting = canRequestInstallPackages();
                if (isOpenSetting) {
                    // 显示安装容器
                    openApkInstaller();
                }
                LogUtils.d("是否开启安装未知来源应用的权限: " + isOpenSetting);
            }
        }
    }

    // 返回键
    @Override
    public void onBackPressed() {
        fadeOutAndClose();
    }

    /**
     * canRequestPackageInstalls exists only from API 26, so callers must guard with an SDK check,
     * as onActivityResult does.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private boolean canRequestInstallPackages() {
        return getPackageManager().canRequestPackageInstalls();
    }

    // 动画
    private void animateAlpha(float start, float end, AnimatorListenerAdapter listener) {
        // Animates the root FrameLayout's alpha over 300 ms. The listener is optional and is added
        // only when it is non-null.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(mRootFl, "alpha", start, end);
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(alpha);
        animatorSet.setDuration(300);
        if (listener != null) animatorSet.addListener(listener);
        animatorSet.start();
    }

    // 关闭页面
    private void fadeOutAndClose() {
        // Fades from fully visible to invisible; closing is left to DownloadCloseListener, which
        // receives the activity.
        animateAlpha(1.0f, 0.0f, new DownloadCloseListener(this));
    }

}
