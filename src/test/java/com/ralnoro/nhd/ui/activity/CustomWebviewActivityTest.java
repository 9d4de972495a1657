package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.widget.TextView;

import com.blankj.utilcode.util.AppUtils;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.helper.ActivityRouter;
import com.ralnoro.nhd.helper.UuidCache;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class CustomWebviewActivityTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Test
    public void myPageMessageEntryOpensThePageWithItsParametersAndCleanClearsIt() {
        // The token is kept to check that it is added to the page URL.
        String token = Host.login("13900000000", "test_password").token;
        Host.bindServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        // Tab index 2 holds the tv_message entry.
        Host.clickTab(main.findViewById(R.id.tl_navigation), 2);
        main.findViewById(R.id.tv_message).performClick();
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomWebviewActivity.class.getName(), intent.getComponent().getClassName());
        // The page URL is the message base plus uuid, token, OSVersion (SDK_INT) and version (app
        // version code), in that order.
        assertEquals(AppState.heartSettings.h5_url.message + "?uuid=" + UuidCache.getUuid() + "&token=" + token
                        + "&OSVersion=" + android.os.Build.VERSION.SDK_INT + "&version=" + AppUtils.getAppVersionCode(),
                intent.getStringExtra("WEBVIEW_URL"));

        CustomWebviewActivity page = Robolectric.buildActivity(CustomWebviewActivity.class, intent).setup().get();
        assertEquals(intent.getStringExtra("WEBVIEW_URL"), shadowOf(page.Web).getLastLoadedUrl());
        // The 清除 button is the title bar's third child.
        TextView clean = (TextView) page.bgaTitlebar.getChildAt(2);
        assertEquals("清除", clean.getText().toString());
        clean.performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("你确定要清除吗？", ((TextView) dialog.findViewById(R.id.tv_content)).getText().toString());
        dialog.findViewById(R.id.ll_sure).performClick();
        Host.settle(500);
        // The clear is sent to the page as script; the escaped quotes are how handlerName appears
        // in the loaded URL.
        assertTrue(shadowOf(page.Web).getLastLoadedUrl().contains("\\\"handlerName\\\":\\\"clear\\\""));
    }

    @Test
    public void galleryPickIsUploadedAndTheServerUrlsGoBackToThePage() throws Exception {
        // Two files with different extensions check that each upload keeps its own extension and
        // that the order follows the picks.
        File a = File.createTempFile("pick", ".png"), b = File.createTempFile("pick", ".jpg");
        Files.write(a.toPath(), new byte[]{1, 2, 3});
        Files.write(b.toPath(), new byte[]{4, 5});
        String js = pickAndUpload(new LocalMedia(a.getPath(), 0, 1, "image/png"), new LocalMedia(b.getPath(), 0, 1, "image/jpeg"));
        assertTrue(js, js.matches(".*imageSelectorCallBack.*\"\\[\"http://127.0.0.1:\\d+/upload/\\d+-\\d+\\.png\",\"http.*/upload/\\d+-\\d+\\.jpg\"].*"));
    }

    @Test
    public void aPickedFileThatIsGoneIsSkippedAndTheRestStillGoBackToThePage() throws Exception {
        File b = File.createTempFile("pick", ".jpg");
        Files.write(b.toPath(), new byte[]{4, 5});
        // The ".gone" path is never created. That pick is dropped, and the jpg alone is returned.
        String js = pickAndUpload(new LocalMedia(b.getPath() + ".gone", 0, 1, "image/png"), new LocalMedia(b.getPath(), 0, 1, "image/jpeg"));
        assertTrue(js, js.matches(".*imageSelectorCallBack.*\"\\[\"http://127.0.0.1:\\d+/upload/\\d+-\\d+\\.jpg\"].*"));
    }

    /** Picks the files on a logged-in page's image selector and returns the script the page got back. */
    private static String pickAndUpload(LocalMedia... picks) throws Exception {
        Host.login("13000000000", "123456abc");
        CustomWebviewActivity page = open("http://127.0.0.1/h5/x", "");
        // Storage permission is granted first, so selectImage goes straight to the selector.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        page.Web.handle("selectImage", "", null);
        // True only when a selector was waiting for this result.
        assertTrue(PictureSelector.deliverResult(Arrays.asList(picks)));
        Host.settle(5000);
        // Backslashes are stripped so the patterns can match plain quotes.
        return shadowOf(page.Web).getLastLoadedUrl().replace("\\", "");
    }

    @Test
    public void urlRulesEmptyUrlTokenLeftOutFragmentKept() {
        // Logged out, so the built URL must carry no token.
        Host.logout();
        CustomWebviewActivity page = open("http://h.example/p?a=1#top", "");
        String url = page.getIntent().getStringExtra("WEBVIEW_URL");
        // The existing query is kept and the new parameters follow it after "&". The "#top"
        // fragment stays at the very end.
        assertTrue(url, url.startsWith("http://h.example/p?a=1&uuid="));
        assertTrue(url, url.endsWith("#top"));
        assertFalse(url, url.contains("token="));

        // An empty URL is refused with a toast, and the page finishes.
        page = open("", "");
        assertEquals("缺少参数", Host.lastToast());
        assertTrue(page.isFinishing());
    }

    /** Opens a page the way the app does (ActivityRouter from the screen on top) and starts it. */
    private static CustomWebviewActivity open(String url, String right) {
        // ActivityRouter starts pages from the screen on top, so MainActivity must be running
        // first.
        Host.bindServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(1000);
        ActivityRouter.openWebViewWithRight("t", right, url);
        Intent intent = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(CustomWebviewActivity.class, intent).setup().get();
    }
}
