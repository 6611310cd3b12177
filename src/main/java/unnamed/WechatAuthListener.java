/*
 * Maps each UMAuthListener outcome to one action: the data goes to loginByWechat, errors and
 * cancels become short toasts, and start does nothing.
 */
package unnamed;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.velvenix.trip.R;
import com.velvenix.trip.ui.view.gank.activity.LoginGuideActivity;

import java.util.Map;

/**
 * WeChat authorisation on the login guide: the account's info goes to the guide's presenter.
 */
public class WechatAuthListener implements UMAuthListener {
    public final LoginGuideActivity activity;

    public WechatAuthListener(LoginGuideActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onStart(SHARE_MEDIA platform) {
    }

    /**
     * The presenter comes from the activity's static getPresenter and is cast; the map is passed
     * on exactly as the SDK returned it.
     */
    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
        ((LoginGuidePresenter) LoginGuideActivity.getPresenter(activity)).loginByWechat(data);
    }

    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        // Toasts go through ToastUtils, so its init must have run; the Throwable itself is not
        // shown.
        ToastUtils.show(activity.getString(R.string.str_wechat_auth_failed));
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        ToastUtils.show(activity.getString(R.string.str_wechat_auth_cancelled));
    }
}
