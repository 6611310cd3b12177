/*
 * Turns the share SDK's callbacks into a toast for each outcome. Success, failure and cancel each
 * show a fixed message, and the start of a share shows nothing.
 */
package unnamed;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

/**
 * Tells the user how a share ended.
 */
public class DefaultShareListener implements UMShareListener {
    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        ToastUtils.show("分享成功");
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The throwable is neither shown nor logged; only the fixed message appears.
        ToastUtils.show("分享失败");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        ToastUtils.show("分享取消");
    }
}
