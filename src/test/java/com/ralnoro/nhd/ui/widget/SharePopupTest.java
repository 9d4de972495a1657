package com.ralnoro.nhd.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.activity.LoginActivity;
import com.ralnoro.nhd.ui.activity.NewsDetailActivity;
import com.ralnoro.nhd.ui.activity.VideoDetailActivity;
import com.umeng.socialize.ShareAction;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import appserver.AppServer;

/** The share popup of the detail screens, its complaint entry included. */
@RunWith(RobolectricTestRunner.class)
public class SharePopupTest {

    private static AppServer server;

    @BeforeClass
    public static void startServer() {
        server = Host.server();
    }

    @Before
    public void guest() {
        Host.logout();
    }

    @After
    public void noShareResult() {
        // The share result is static and outlives a test, so each test starts with none set.
        ShareAction.setShareResult(null);
    }

    private static VideoDetailActivity video(String id) {
        VideoDetailActivity activity = Robolectric.buildActivity(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoDetailActivity.class).putExtra("NEWS_ID_KEY", id).putExtra("NEWS_KEY_KEY", "k" + id).putExtra("NEWS_CID_KEY", ""))
                .setup().get();
        Host.settle(3000);
        return activity;
    }

    /** Opens the screen's share popup and taps one of its entries. */
    private static void share(Activity activity, int entry) {
        activity.findViewById(R.id.iv_share).performClick();
        Host.settle(300);
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(entry).performClick();
        Host.settle(2000);
    }

    private static int shares(String videoId) {
        String answer = Host.call(cb -> ApiClient.getInstance().getVideoDetail(videoId, cb));
        // share_num counts the share reports the server received for this id, which shows whether
        // the app reported a share.
        return new com.google.gson.JsonParser().parse(CommonUtils.getResultData(answer)).getAsJsonObject().get("share_num").getAsInt();
    }

    @Test
    public void aShareThatSucceedsIsReportedAndOneThatFailsIsNot() {
        // Each test uses its own video, because share counts stay in the server for as long as it
        // runs.
        VideoDetailActivity activity = video("2004");
        ShareAction.setShareResult(true);
        share(activity, R.id.ll_wechat);
        assertEquals("分享成功", Host.lastToast());
        assertEquals(1, shares("2004"));

        ShareAction.setShareResult(null); // a device without WeChat
        share(activity, R.id.ll_friend);
        assertEquals("分享失败，请重试", Host.lastToast());
        ShareAction.setShareResult(false); // cancelled
        share(activity, R.id.ll_wechat);
        assertEquals("分享失败，请重试", Host.lastToast());
        assertEquals(1, shares("2004"));
    }

    @Test
    public void copyAndSystemShareHandOnTheLink() {
        VideoDetailActivity activity = video("2007");
        share(activity, R.id.ll_copy);
        assertEquals("复制成功", Host.lastToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link is the item's share_url: the base URL plus index/detail/<id>.html.
        assertEquals(server.baseUrl() + "index/detail/2007.html", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        share(activity, R.id.ll_sys_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The shared text is the title with the link appended directly, with no separator.
        assertEquals("狗狗学会了开门" + server.baseUrl() + "index/detail/2007.html",
                ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void aComplaintAsksAGuestToLogInAndOpensTheReportPageForAMember() {
        NewsDetailActivity activity = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NewsDetailActivity.class).putExtra("NEWS_ID_KEY", "1003")).setup().get();
        Host.settle(3000);
        share(activity, R.id.ll_complaint);
        // The @Before logout makes this a guest.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        // Registering a phone the server already knows is refused, so each test uses its own
        // number.
        Host.register("13600070101", "share123abc");
        share(activity, R.id.ll_complaint);
        Intent web = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("投诉", web.getStringExtra("WEBVIEW_TITLE"));
        // Everything from the first '&' on is cut, so only the content_id parameter is compared.
        assertEquals(server.baseUrl() + "h5/report?content_id=1003", web.getStringExtra("WEBVIEW_URL").replaceAll("&.*", ""));
    }
}
