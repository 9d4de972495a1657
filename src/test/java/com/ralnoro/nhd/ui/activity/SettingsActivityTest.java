package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.flyco.tablayout.SegmentTabLayout;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.widget.SwitchButton;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SettingsActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    /** The settings the app asks for at start (heartbeat) have arrived, as they have long before a user gets here. */
    @Before
    public void started() {
        Host.awaitSettings();
    }

    /**
     * Returns the screen the click started, or null if it started none (cache cleaning starts
     * none). The 500 ms settle lets any request behind the click return first.
     */
    private static Intent click(SettingsActivity settings, int id) {
        settings.findViewById(id).performClick();
        Host.settle(500);
        return shadowOf(settings).getNextStartedActivity();
    }

    @Test
    public void settingsSaveTheTributeSwitchAndOpenTheirPages() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        Host.settle(1500);
        SwitchButton tribute = settings.findViewById(R.id.sb_tribute);
        // The switch starts checked. One click stores false at once, and the default of true means
        // a missing key would fail the check.
        assertTrue(tribute.isChecked());
        tribute.performClick();
        assertFalse(AppApplication.getSpUtils().getBoolean("TRIBUTE_TURN_OFF_KEY", true));

        assertEquals(null, click(settings, R.id.ll_clean_cache));
        assertEquals("清除成功", Host.lastToast());
        assertEquals("market://details?id=com.ralnoro.nhd", click(settings, R.id.ll_mark).getDataString());
        assertEquals(PersonalUpdateInfoActivity.class.getName(), click(settings, R.id.ll_edit_info).getComponent().getClassName());
        assertEquals(SettingFontSizeActivity.class.getName(), click(settings, R.id.ll_font_size).getComponent().getClassName());
        // The web pages live under the server's "h5/" path.
        String base = Host.server().baseUrl() + "h5/";
        int[] pages = {R.id.ll_advice, R.id.ll_paper, R.id.ll_about};
        String[] shown = {"建议与反馈 " + base + "feedback", "隐私协议 " + base + "regProtocol", "关于我们 " + base + "about"};
        for (int i = 0; i < pages.length; i++) {
            Intent web = click(settings, pages[i]);
            // The query string is cut off at the first '?', so ".../about?a=1" is compared as
            // ".../about".
            assertEquals(shown[i], web.getStringExtra("WEBVIEW_TITLE") + " " + web.getStringExtra("WEBVIEW_URL").replaceAll("\\?.*", ""));
        }
    }

    @Test
    public void aNullTitleLeavesTheTitleAsItIs() {
        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class).setup().get();
        settings.setTitleText(null);
        // Child 1 of the title bar is the title text, still "设置" after the null.
        assertEquals("设置", ((android.widget.TextView) ((android.view.ViewGroup) settings.findViewById(R.id.bga_titlebar)).getChildAt(1)).getText().toString());
    }

    @Test
    public void fontSizeTabsZoomThePreviewAndSureSavesTheSizeTheArticleReads() {
        SettingFontSizeActivity font = Robolectric.buildActivity(SettingFontSizeActivity.class).setup().get();
        Host.settle(1500);
        WebView preview = font.findViewById(R.id.web);
        SegmentTabLayout tabs = font.findViewById(R.id.tl_change_font);
        assertEquals(Host.server().baseUrl() + "h5/fsdemo", shadowOf(preview).getLastLoadedUrl());
        // Tabs 0, 1 and 2 set the preview's text zoom to 100, 120 and 140.
        assertEquals(100, preview.getSettings().getTextZoom());
        Host.clickTab(tabs, 1);
        assertEquals(120, preview.getSettings().getTextZoom());
        Host.clickTab(tabs, 2);
        assertEquals(140, preview.getSettings().getTextZoom());
        font.findViewById(R.id.tv_sure).performClick();
        Host.settle(500);
        assertEquals("保存成功", Host.lastToast());
        assertTrue(font.isFinishing());
        // NewsDetailActivity reads this key and applies "large" as a text zoom of 140 (NewsDetailActivityTest).
        assertEquals("large", AppApplication.getSpUtils().getString("SETTING_FONT_SIZE"));

        // Reopening reads the saved size back: tab 2 and a zoom of 140.
        font = Robolectric.buildActivity(SettingFontSizeActivity.class).setup().get();
        assertEquals(2, ((SegmentTabLayout) font.findViewById(R.id.tl_change_font)).getCurrentTab());
        assertEquals(140, ((WebView) font.findViewById(R.id.web)).getSettings().getTextZoom());
    }
}
