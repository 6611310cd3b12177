/*
 * The view contract for the WeChat login guide. It has one callback for a finished login and a
 * default callback for an account that still needs a mobile.
 */
package unnamed;

import android.content.Context;

import com.velvenix.trip.ui.view.base.BaseLoginOrBindingActivity;

/**
 * 登录引导页: 微信登录
 */
public interface LoginGuideContract {

    interface LoginGuideView extends BaseView {
        void onWechatLoginSuccess(String nickname, String username, String avatar, String unionid);

        /**
         * The WeChat account has no mobile yet: the binding form opens over the guide (an Activity).
         */
        default void onWechatUnbound(String wechatInfoHexString, String wechatInfoJsonString) {
            // The cast requires the view to be a Context. A view that is not a Context must
            // override this method, or it will throw a ClassCastException.
            BaseLoginOrBindingActivity.openBinding((Context) this, wechatInfoHexString, wechatInfoJsonString);
        }
    }
}
