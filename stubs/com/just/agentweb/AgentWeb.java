// Stand-in for AgentWeb (library not served): the builder puts the given WebView (or a new one)
// into the given parent inside a FrameLayout (as AgentWeb's WebParentLayout does) with the given settings, and go(url) loads the URL into it. Indicator,
// error page, security and notification settings are kept, not acted on.
package com.just.agentweb;

import android.app.Activity;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

public class AgentWeb {

    private final WebCreator webCreator;

    private AgentWeb(WebView webView) {
        this.webCreator = new WebCreator(webView);
    }

    public static AgentBuilder with(Activity activity) {
        return new AgentBuilder(activity);
    }

    public WebCreator getWebCreator() {
        return webCreator;
    }

    public PreAgentWeb ready() {
        return new PreAgentWeb(this);
    }

    public enum SecurityType {
        STRICT_CHECK
    }

    public static class WebCreator {
        private final WebView webView;

        WebCreator(WebView webView) {
            this.webView = webView;
        }

        public WebView getWebView() {
            return webView;
        }
    }

    public static class PreAgentWeb {
        private final AgentWeb agentWeb;

        PreAgentWeb(AgentWeb agentWeb) {
            this.agentWeb = agentWeb;
        }

        public AgentWeb go(String url) {
            agentWeb.getWebCreator().getWebView().loadUrl(url);
            return agentWeb;
        }
    }

    public static class AgentBuilder {
        private final Activity activity;
        private ViewGroup parent;
        private ViewGroup.LayoutParams layoutParams;
        private WebDefaultSettingsManager settings;
        private WebView webView;
        private SecurityType securityType;
        private DownloadListener downloadListener;

        AgentBuilder(Activity activity) {
            this.activity = activity;
        }

        public AgentBuilder setAgentWebParent(ViewGroup parent, ViewGroup.LayoutParams layoutParams) {
            this.parent = parent;
            this.layoutParams = layoutParams;
            return this;
        }

        /**
         * Ignored here, while AgentWeb draws a progress bar of this color and height above the
         * page.
         */
        public AgentBuilder setIndicatorColorWithHeight(int color, int heightDp) {
            return this;
        }

        public AgentBuilder setAgentWebWebSettings(WebDefaultSettingsManager settings) {
            this.settings = settings;
            return this;
        }

        public AgentBuilder setWebView(WebView webView) {
            this.webView = webView;
            return this;
        }

        public AgentBuilder setSecurityType(SecurityType securityType) {
            this.securityType = securityType;
            return this;
        }

        /**
         * Ignored here, while AgentWeb shows this layout when the main frame fails to load.
         */
        public AgentBuilder setMainFrameErrorView(int layoutRes, int clickId) {
            return this;
        }

        public AgentBuilder setDownloadListener(DownloadListener downloadListener) {
            this.downloadListener = downloadListener;
            return this;
        }

        public AgentBuilder setNotifyIcon(int icon) {
            return this;
        }

        public AgentWeb createAgentWeb() {
            WebView view = webView != null ? webView : new WebView(activity);
            (settings != null ? settings : WebDefaultSettingsManager.getInstance()).toSetting(view);
            if (parent != null) {
                FrameLayout frame = new FrameLayout(activity);
                frame.addView(view, new FrameLayout.LayoutParams(-1, -1));
                parent.addView(frame, layoutParams);
            }
            return new AgentWeb(view);
        }
    }
}
