// Stand-in for AgentWeb's WebDefaultSettingsManager (library not served): the default web view
// settings AgentWeb applies (JavaScript and DOM storage on).
package com.just.agentweb;

import android.webkit.WebSettings;
import android.webkit.WebView;

public class WebDefaultSettingsManager {

    public static WebDefaultSettingsManager getInstance() {
        return new WebDefaultSettingsManager();
    }

    /**
     * Sets only JavaScript and DOM storage, far fewer than AgentWeb's defaults.
     */
    void toSetting(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
    }
}
