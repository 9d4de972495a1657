// Stand-in for JsBridge's BridgeWebViewClient (library not served): the WebViewClient
// of a bridge web view; page events go to WebViewClient's defaults.
package com.github.lzyzsd.jsbridge;

import android.webkit.WebViewClient;

/**
 * Unlike JsBridge's client, this one injects no bridge script into loaded pages.
 */
public class BridgeWebViewClient extends WebViewClient {

    protected final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView) {
        this.webView = webView;
    }
}
