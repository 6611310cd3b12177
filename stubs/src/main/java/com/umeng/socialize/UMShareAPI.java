// Stand-in for the UMeng share SDK (not served by any registry): sign-in; there is no WeChat account unless a test sets one with setAccount.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class UMShareAPI {
    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> account;

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /** Stand-in only (tests): the platform info the next sign-ins return; null = no account. */
    public static void setAccount(Map<String, String> platformInfo) {
        account = platformInfo;
    }

    /** Calls onStart, then onComplete(platform, 0, info) with an account, else onError. */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        listener.onStart(platform);
        if (account != null) {
            listener.onComplete(platform, 0, account);
        } else {
            listener.onError(platform, 0, new IllegalStateException(
                    "No " + platform + " account: the share SDK is a stand-in without sign-in"));
        }
    }

    /**
     * This is empty here, while the SDK passes the result on to the platform's sign-in or share
     * handler.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
