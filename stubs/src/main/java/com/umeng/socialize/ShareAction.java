// Stand-in for the UMeng share SDK (not served by any registry): a share to one platform; share() reports success at once and is kept as the last share.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.BaseMediaObject;
import com.umeng.socialize.media.UMMin;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static ShareAction lastShare;
    private BaseMediaObject media;
    private SHARE_MEDIA platform;
    private UMShareListener callback;

    /**
     * The activity is ignored here, while the SDK's ShareAction keeps it so it can open the target
     * platform's app.
     */
    public ShareAction(Activity activity) {
    }

    /** Stand-in only (tests): the last ShareAction whose share() ran, or null. */
    public static ShareAction getLastShare() {
        return lastShare;
    }

    public ShareAction withMedia(UMWeb web) {
        media = web;
        return this;
    }

    public ShareAction withMedia(UMMin min) {
        media = min;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Stand-in only (tests): the UMWeb or UMMin given to withMedia. */
    public BaseMediaObject getMedia() {
        return media;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public void share() {
        lastShare = this;
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}
