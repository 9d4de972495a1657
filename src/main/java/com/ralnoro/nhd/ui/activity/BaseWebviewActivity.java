package com.ralnoro.nhd.ui.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.webkit.WebView;

import cn.bingoogolapple.titlebar.BGATitleBar;

import com.ralnoro.nhd.callback.PageRefreshListener;
import com.ralnoro.nhd.helper.JsShareBridge;
import com.ralnoro.nhd.helper.WebViewBridge;
import com.ralnoro.nhd.ui.widget.CustomBridgeWebView;

/**
 * Base of the web screens: the bridge web view inside a pull-to-refresh layout, the title from
 * the extras (with the "clean" button for WEBVIEW_RIGHT_TEXT_CLEAN pages) and the refresh view
 * shown when a page fails. The refresh listener is told when the user pulls to refresh (onShow),
 * taps the refresh view (onDismiss) and when a page has loaded (onFinished).
 */
public abstract class BaseWebviewActivity extends BaseTitleBarActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * These are set by the view binding and are null after unbind.
     */
    CustomBridgeWebView Web;
    SwipeRefreshLayout swipeLayout;
    BGATitleBar bgaTitlebar;
    View refreshContent;

    private PageRefreshListener refreshListener;

    @Override
    protected void initView() {
        Bundle extras = getIntent().getExtras();
        // With no extras the title is empty rather than a crash.
        setTitleText(extras != null ? extras.getString("WEBVIEW_TITLE", "") : "");
        // Only the exact value WEBVIEW_RIGHT_TEXT_CLEAN adds the clean button. This delegate
        // handles all four title bar buttons, so its left button has to go back itself.
        if (extras != null && "WEBVIEW_RIGHT_TEXT_CLEAN".equals(extras.getString("WEBVIEW_URL_RIGHT_TEXT"))) {
            bgaTitlebar.setRightText("清除");
            bgaTitlebar.setDelegate(new BGATitleBar.Delegate() {
                @Override
                public void onClickLeftCtv() {
                    onBackPressedSupport();
                }

                @Override
                public void onClickTitleCtv() {
                }

                @Override
                public void onClickRightCtv() {
                    WebViewBridge.getInstance(Web).confirmClear(BaseWebviewActivity.this);
                }

                @Override
                public void onClickRightSecondaryCtv() {
                }
            });
        }
        swipeLayout.setOnRefreshListener(this);
        // JavaScript has to be on for the bridge handlers registered at the end of initView to
        // run.
        Web.getSettings().setJavaScriptEnabled(true);
        Web.setWebViewClient(new com.github.lzyzsd.jsbridge.BridgeWebViewClient(Web) {
            @Override
            public void onPageFinished(WebView view, String url) {
                // super runs first because BridgeWebViewClient does its bridge work when a page
                // finishes.
                super.onPageFinished(view, url);
                // The spinner stops on every page load, whether or not a pull started it.
                swipeLayout.setRefreshing(false);
                if (refreshListener != null) {
                    refreshListener.onFinished();
                }
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                super.onReceivedError(view, errorCode, description, failingUrl);
                // The web view stays hidden after an error; a later successful load does not show
                // it again, only a tap on the refresh view does.
                refreshContent.setVisibility(View.VISIBLE);
                Web.setVisibility(View.GONE);
            }
        });
        JsShareBridge.getInstance(Web).registerHandlers(this);
    }

    protected void setRefreshListener(PageRefreshListener listener) {
        refreshListener = listener;
    }

    public void disableRefresh() {
        swipeLayout.setEnabled(false);
    }

    @Override
    public void onRefresh() {
        // With no listener nothing else would stop the spinner, so it is stopped at once.
        if (refreshListener != null) {
            refreshListener.onShow();
        } else {
            swipeLayout.setRefreshing(false);
        }
    }

    /**
     * Subclasses that are PageRefreshListeners and have nothing to do when the refresh view is tapped
     * keep this.
     */
    public void onDismiss() {
    }

    void onRefreshContentClick() {
        // Visibility is restored before the listener runs, so any reload it starts happens in the
        // visible web view.
        refreshContent.setVisibility(View.GONE);
        Web.setVisibility(View.VISIBLE);
        if (refreshListener != null) {
            refreshListener.onDismiss();
        }
    }
}
