// Stand-in for JsBridge's BridgeWebViewClient (library not served, obfuscated name): the WebViewClient
// of a bridge web view; page events go to WebViewClient's defaults.
package com.c.a.a;

import android.webkit.WebViewClient;

public class d_2 extends WebViewClient {

    protected final c_2 webView;

    public d_2(c_2 webView) {
        this.webView = webView;
    }
}
