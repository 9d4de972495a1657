/*
 * Lets the user preview and save the text size used for web pages. On start it loads a demo page,
 * reads the saved SETTING_FONT_SIZE value and selects the matching tab. Choosing a tab only
 * changes the WebView's text zoom. The choice is written back only when the confirm button is
 * tapped, after which the screen closes. The three tabs map to the stored strings normal, middle
 * and large, and to zooms of 100, 120 and 140 percent.
 */
package com.ralnoro.nhd.ui.activity;

import android.webkit.WebView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.flyco.tablayout.SegmentTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.callback.PageRefreshListener;
import com.ralnoro.nhd.helper.ActivityNavigator;
import com.ralnoro.nhd.ui.AppApplication;

public class SettingFontSizeActivity extends BaseWebviewActivity implements PageRefreshListener {

    @BindView(R.id.tl_change_font)
    SegmentTabLayout tlChangeFont;

    /**
     * Tab order must match the index checks in setupFontTabs, applyTextZoom and viewClick, which
     * all use 0, 1 and 2.
     */
    private String[] tabTitles = {"小", "中", "大"};

    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_font_size;
    }

    @Override
    protected void initView() {
        super.initView();
        bgaTitlebar.setTitleText("设置字体大小");
        setupFontTabs();
    }

    private void setupFontTabs() {
        // Swipe-to-refresh is turned off for this screen.
        swipeLayout.setEnabled(false);
        Web.loadUrl(AppState.heartSettings.h5_url.fsdemo);

        tlChangeFont.setTabData(tabTitles);
        tlChangeFont.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                applyTextZoom(Web, position);
            }

            @Override
            public void onTabReselect(int position) {
            }
        });

        String fontSize = AppApplication.getSpUtils().getString("SETTING_FONT_SIZE", "normal");
        // Case is ignored, and an unrecognised stored value leaves tab 0.
        int currentTab = 0;
        if (fontSize.equalsIgnoreCase("normal")) {
            currentTab = 0;
        } else if (fontSize.equalsIgnoreCase("middle")) {
            currentTab = 1;
        } else if (fontSize.equalsIgnoreCase("large")) {
            currentTab = 2;
        }
        tlChangeFont.setCurrentTab(currentTab);
        // Applied directly here as well, rather than left to the tab listener, so the preview
        // matches the saved size before any tab is touched.
        applyTextZoom(Web, currentTab);
    }

    private void applyTextZoom(WebView webView, int currentTab) {
        if (webView != null) {
            // Any index outside 0 to 2 keeps 100.
            int size = 100;
            switch (currentTab) {
                case 0:
                    size = 100;
                    break;
                case 1:
                    size = 120;
                    break;
                case 2:
                    size = 140;
                    break;
            }
            webView.getSettings().setSupportZoom(true);
            webView.getSettings().setTextZoom(size);
        }
    }

    @OnClick(R.id.tv_sure)
    public void viewClick() {
        String fontSize = "normal";
        if (tlChangeFont.getCurrentTab() == 0) {
            fontSize = "normal";
        } else if (tlChangeFont.getCurrentTab() == 1) {
            fontSize = "middle";
        } else if (tlChangeFont.getCurrentTab() == 2) {
            fontSize = "large";
        }

        // Stored under the same key that setupFontTabs reads.
        AppApplication.getSpUtils().put("SETTING_FONT_SIZE", fontSize);
        ToastUtils.showLong("保存成功");
        ActivityNavigator.finishWithAnim(this);
    }

    @Override
    public void onRefresh() {
        if (Web != null) {
            swipeLayout.setRefreshing(true);
            // Reloads whatever page the WebView is showing now.
            Web.loadUrl(Web.getUrl());
        }
    }

    @Override
    public void onShow() {
    }

    @Override
    public void onFinished() {
    }
}
