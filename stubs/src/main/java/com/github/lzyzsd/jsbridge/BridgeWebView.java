// Stand-in for the lzyzsd JsBridge 1.0.4 library (not served by any registry): a WebView with handlers registered by name; the page's calls arrive through callHandler.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {
    private final Map<String, BridgeHandler> handlers = new HashMap<>();

    public BridgeWebView(Context context) {
        // The library's constructors enable JavaScript and install a bridge WebViewClient, but
        // these stub constructors do neither.
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        if (handler != null) handlers.put(handlerName, handler);
    }

    /**
     * A call from the page (the page's WebViewJavascriptBridge.callHandler): runs the handler
     * registered under the name, if any. Unlike the library's callHandler it goes page → app.
     */
    public void callHandler(String handlerName, String data, CallBackFunction callBack) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler != null) handler.handler(data, callBack != null ? callBack : d -> { });
    }
}
