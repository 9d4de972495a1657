// Stand-in for JsBridge's BridgeWebView (library not served): a WebView that keeps
// the app's handlers by name and answers calls made to them (handle), and sends calls to the
// page's handlers (callHandler) as a javascript: URL.
package com.github.lzyzsd.jsbridge;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class BridgeWebView extends WebView {

    private final Map<String, BridgeHandler> handlers = new HashMap<>();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
    }

    public BridgeWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void registerHandler(String handlerName, BridgeHandler handler) {
        handlers.put(handlerName, handler);
    }

    /** A call from the page to the app's handler; false when no handler has that name. */
    public boolean handle(String handlerName, String data, CallBackFunction function) {
        BridgeHandler handler = handlers.get(handlerName);
        if (handler == null) {
            return false;
        }
        handler.handler(data, function);
        return true;
    }

    /** Calls the page's handler with data. */
    public void callHandler(String handlerName, String data, CallBackFunction function) {
        // Never calls function, unlike JsBridge, which keeps it and passes it the page's reply.
        String callbackId = "JAVA_CB_" + (++uniqueId);
        JSONObject message = new JSONObject();
        try {
            message.put("handlerName", handlerName);
            message.put("data", data);
            message.put("callbackId", callbackId);
        } catch (JSONException ignored) {
        }
        loadUrl("javascript:WebViewJavascriptBridge._handleMessageFromNative(" + JSONObject.quote(message.toString()) + ");");
    }
}
