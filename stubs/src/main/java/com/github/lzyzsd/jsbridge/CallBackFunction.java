// Stand-in for the lzyzsd JsBridge 1.0.4 library (not served by any registry): the answer a handler sends back to the page.
package com.github.lzyzsd.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
