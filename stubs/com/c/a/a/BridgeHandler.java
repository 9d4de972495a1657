// Stand-in for JsBridge's BridgeHandler (library not served): answers a call the page makes to a
// handler registered on the BridgeWebView.
package com.c.a.a;

public interface BridgeHandler {
    void handler(String data, e_2 function);
}
