package com.ralnoro.nhd.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * JS-bridge web view of the article and web pages.
 */
public class CustomBridgeWebView extends com.github.lzyzsd.jsbridge.BridgeWebView {

    public CustomBridgeWebView(Context context) {
        super(context);
    }

    /**
     * Layout inflation calls this two-argument constructor; dropping it breaks use from XML.
     */
    public CustomBridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
