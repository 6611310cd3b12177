/*
 * Static helpers around the Umeng social SDK: WeChat authorization, sharing a web page or a
 * mini-program link, and handing a presenter to an MVP activity. Each share builds a media object,
 * wraps it in a ShareAction bound to the context cast to Activity, sets the platform and the
 * shared callback, then calls share.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareHelper {

    /**
     * Public and mutable, so replacing it changes the callback for every later share.
     */
    public static UMShareListener shareListener = new DefaultShareListener();

    /**
     * Hands an injected presenter to an activity.
     */
    public static <P extends PresenterContract> void injectPresenter(BaseMvpActivity<P> activity, P presenter) {
        // Both fields receive the same presenter, so code reading either sees one object.
        activity.presenter = presenter;
        activity.mPresenter = presenter;
    }

    public static void authorizeWeixin(Context context, UMAuthListener authListener) {
        // The context is cast to Activity, so any other context throws a ClassCastException.
        //授权
        UMShareAPI.get(context).getPlatformInfo((Activity) context, SHARE_MEDIA.WEIXIN, authListener);
    }

    /**
     * 分享链接
     */
    public static void shareWebPage(Context context, SHARE_MEDIA platform, String title,
                                    String url, String cover, String description) {
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        // The cover string becomes a UMImage used as the link's thumbnail.
        web.setThumb(new UMImage(context, cover));
        web.setDescription(description);

        // Same cast as authorizeWeixin: a context that is not an Activity throws
        // ClassCastException.
        new ShareAction(((Activity)context))
                .withMedia(web)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }


    /**
     * 微信小程序链接
     */
    public static void shareMiniProgram(Context context, SHARE_MEDIA platform, String webpageUrl, String thumbImage, String title, String description, String path, String userName){
        // The mini-program media is built from webpageUrl, then given its path and user name.
        UMMin umMin = new UMMin(webpageUrl);
        umMin.setThumb(new UMImage(context, thumbImage));  //分享的缩略图
        umMin.setTitle(title); //分享标题
        umMin.setDescription(description);//分享内容
        umMin.setPath(path);  //分享路径
        umMin.setUserName(userName);

        new ShareAction((Activity)context)
                .withMedia(umMin)
                .setPlatform(platform)
                .setCallback(shareListener)
                .share();
    }


}
