// Stand-in for the lzyzsd JsBridge 1.0.4 library (not served by any registry): a named handler the page can call.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
