/*
 * Base of the web screens: init finds the toolbar and the bridge web view, turns on JavaScript and
 * sets the chrome client. Only then does it call the subclass's loadContent.
 */
package com.velvenix.trip.ui.view.base;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;

import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.velvenix.trip.R;

import unnamed.BaseMvpActivity;
import unnamed.BaseWebChromeClient;
import unnamed.PresenterContract;

/**
 * A web page under a toolbar with a back arrow, in a JsBridge web view whose handlers the
 * subclass registers in loadContent.
 */
public abstract class BaseWebViewActivity extends BaseMvpActivity<PresenterContract> {

    public BridgeWebView webView;

    @Override
    public int getLayoutId() {
        return R.layout.activity_base_web_view;
    }

    @Override
    public abstract void initPresenter();

    public abstract void loadContent();

    @Override
    public void init(Bundle savedInstanceState) {
        Toolbar toolbar = findViewById(R.id.module_toolbar);
        setupToolbar(toolbar, "", null);
        webView = findViewById(R.id.web_view);
        // JavaScript is switched on before loadContent loads anything, so pages and bridge scripts
        // run from the first load.
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebChromeClient(new BaseWebChromeClient(this));
        loadContent();
    }

    public void loadUrl(String url) {
        // webView is null until init has run.
        webView.loadUrl(url);
    }

    public BridgeWebView getWebView() {
        return webView;
    }
}
