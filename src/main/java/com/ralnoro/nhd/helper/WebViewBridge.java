/*
 * Calls named JavaScript handlers in a page through a shared bridge web view, with each call
 * posted to the context's main looper. getInstance swaps in the view on every call, so all methods
 * act on the view passed most recently. Replies from the page are discarded.
 */
package com.ralnoro.nhd.helper;

import android.content.Context;
import android.os.Handler;

import com.ralnoro.nhd.callback.ConfirmCallback;
import com.ralnoro.nhd.ui.widget.CustomBridgeWebView;

public class WebViewBridge {

    private static CustomBridgeWebView webView = null;
    private static WebViewBridge instance = null;

    public static WebViewBridge getInstance(CustomBridgeWebView view) {
        if (instance == null) {
            instance = new WebViewBridge();
        }
        // Static and overwritten on each call, so a view passed by an earlier caller is no longer
        // reached.
        webView = view;
        return instance;
    }

    public void callJs(final Context context, final String callbackName, final String arg) {
        // WebView calls must run on the UI thread; posting to the main looper lets callers use any
        // thread.
        new Handler(context.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // webView is read when the runnable runs, so a getInstance call in between
                // redirects this call.
                webView.callHandler(callbackName, arg, new com.github.lzyzsd.jsbridge.CallBackFunction() {

                    @Override
                    public void onCallBack(String s) {

                    }
                });
            }
        });
    }

    public void confirmClear(final Context context) {
        DialogHelper.showNormalOkCancelDialog(context, "你确定要清除吗？",
                new ConfirmCallback() {
                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onConfirm() {
                        // The page's clear handler runs only after the user confirms, and it gets
                        // an empty argument.
                        callJs(context, "clear", "");
                    }
                });

    }

    public void zoom(final Context context, String arg) {
        callJs(context, "doZoom", arg);
    }

    public void selectImage(final Context context, String arg) {
        callJs(context, "imageSelectorCallBack", arg);
    }
}
