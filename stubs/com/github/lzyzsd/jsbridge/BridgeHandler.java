// Stand-in for JsBridge's BridgeHandler (library not served): answers a call the page makes to a
// handler registered on the BridgeWebView.
package com.github.lzyzsd.jsbridge;

public interface BridgeHandler {
    void handler(String data, CallBackFunction function);
}
