// Stand-in for the UMeng share SDK (not served by any registry): the share and sign-in platforms the app uses.
package com.umeng.socialize.bean;

/**
 * The SDK's enum has many more platforms than these two.
 */
public enum SHARE_MEDIA {
    WEIXIN,
    WEIXIN_CIRCLE
}
