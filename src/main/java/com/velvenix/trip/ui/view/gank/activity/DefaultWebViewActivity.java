/*
 * Loads a web page whose URL comes from the intent extras and registers three JavaScript bridge
 * handlers on the web view. Two handlers start a share, of type news or city, using the page's
 * data as the id. The third opens the details screen for that data. A share stores its id and type
 * and subscribes the activity to the event bus, so a later LoginEvent can repeat the same share
 * from those stored fields.
 */
package com.velvenix.trip.ui.view.gank.activity;

import com.velvenix.trip.ui.view.base.BaseWebViewActivity;

import java.util.Objects;

import org.greenrobot.eventbus.ThreadMode;

import org.greenrobot.eventbus.Subscribe;
import unnamed.EventBusUtils;
import unnamed.AppUtils;
import unnamed.LogUtils;
import unnamed.LoginEvent;

/**
 * <p>
 * 默认 WebView Activity
 */
public class DefaultWebViewActivity extends BaseWebViewActivity {

    /**
     * Last share arguments, read back by loginTypeEvent to repeat the share after a login.
     */
    public String shareId;
    public String shareType;

    @Override
    public void initPresenter(){}

    @Override
    public void loadContent() {
        // requireNonNull throws if the intent carries no extras; a missing key just gives a null
        // URL.
        String url = Objects.requireNonNull(getIntent().getExtras()).getString(
                "details_web_url");
        LogUtils.log("loadUrl: " + url);
        loadUrl(url);

        registerJsHandlers();
    }

    private void registerJsHandlers() {
        getWebView().registerHandler("shareArticle", (data, function) -> {
            LogUtils.log("shareArticle: " + data);
            shareContent(data, "news");
        });
        getWebView().registerHandler("shareCity", (data, function) -> {
            LogUtils.log("shareCity: " + data);
            shareContent(data, "city");
        });
        getWebView().registerHandler("xfItemClick", (data, function) -> {
            LogUtils.log("xfItemClick: " + data);
            AppUtils.openLoupanDetails(this, data);
        });
    }

    private void shareContent(String id, String type) {
        shareId = id;
        // 注册事件,登陆成功后在 loginTypeEvent 中重新分享
        EventBusUtils.register(this);
        shareType = type;
        AppUtils.openShare(this, type, id);
    }

    /**
     * 登陆成功,收到事件
     *
     * @param event 事件
     */
    @Subscribe(priority = 1998, threadMode = ThreadMode.POSTING)
    public void loginTypeEvent(LoginEvent event) {
        LogUtils.log("loginTypeEvent: " + DefaultWebViewActivity.class.getName());
        LogUtils.log("登陆成功,返回登陆成功类型: " + event.getType());
        shareContent(shareId, shareType);
    }

}
