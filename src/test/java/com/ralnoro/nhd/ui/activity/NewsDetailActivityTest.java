package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.afollestad.materialdialogs.MaterialDialog;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.adapter.VideoDetailAdapter;
import com.ralnoro.nhd.ui.adapter.item.VideoDetailItem;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import appserver.AppServer;

/**
 * Reading, commenting on, liking and reporting articles, and the reading reward, against one
 * server for the class.
 */
@RunWith(RobolectricTestRunner.class)
public class NewsDetailActivityTest {

    private static AppServer server;

    private ActivityController<NewsDetailActivity> controller;
    private NewsDetailActivity activity;

    @BeforeClass
    public static void startServer() {
        server = Host.server();
    }

    @Before
    public void setUp() {
        Host.awaitSettings();
    }

    @After
    public void tearDown() {
        // Logout and the removed font size let each test start logged out at the default font
        // size.
        Host.logout();
        AppApplication.getSpUtils().remove("SETTING_FONT_SIZE");
    }

    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), NewsDetailActivity.class).putExtra("NEWS_ID_KEY", id);
        controller = Robolectric.buildActivity(NewsDetailActivity.class, intent).setup();
        activity = controller.get();
        Host.settle(3000);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    private WebView web() {
        // The article WebView is nested two levels inside the container of header row 0.
        return (WebView) ((ViewGroup) ((ViewGroup) Host.row(list(), 0).findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
    }

    /** Adapter position of the first row of that type, or of the comment with that id. */
    private int position(int type, String commentId) {
        VideoDetailAdapter adapter = (VideoDetailAdapter) list().getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            VideoDetailItem item = (VideoDetailItem) adapter.getData().get(i);
            if (item.getItemType() == type && (commentId == null || commentId.equals(item.comment.comment_id))) {
                // Data indexes skip the header rows, so the header count is added to get the
                // adapter position.
                return i + adapter.getHeaderLayoutCount();
            }
        }
        // Returns -1 when nothing matches.
        return -1;
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        // Idling lets the text change be handled before the send click reads it.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_send).performClick();
        Host.settle(2000);
    }

    private static Comment post(String contentId, String text, String refCommentId) {
        // Empty strings fill the fields these tests do not use. An empty refCommentId posts a
        // top-level comment.
        String answer = Host.call(cb -> ApiClient.getInstance().addComment(contentId, text, "", refCommentId, "", "", cb));
        return JsonUtils.fromJson(CommonUtils.getResultData(answer), Comment.class);
    }

    @Test
    public void readAnArticleWithItsCommentsInTheChosenFontSize() {
        AppApplication.getSpUtils().put("SETTING_FONT_SIZE", "large");
        open("1001");
        assertEquals(server.baseUrl() + "article/1001.html", shadowOf(web()).getLastLoadedUrl());
        // The stored font size "large" shows as a text zoom of 140.
        assertEquals(140, web().getSettings().getTextZoom());
        ((NewsDetailActivity) shadowOf(web()).getJavascriptInterface("MyApp")).resize(500);
        Host.settle(500);
        assertEquals((int) (500 * activity.getResources().getDisplayMetrics().density), web().getLayoutParams().height);
        // Type 7 and type 8 rows head the hot and latest comment sections, and type 4 rows are
        // comments.
        assertEquals("- 热门评论 -", Host.text(Host.row(list(), position(7, null)), R.id.tv_title));
        assertEquals("期待真机评测", Host.text(Host.row(list(), position(4, "4")), R.id.tv_content));
        assertEquals("- 最新评论 -", Host.text(Host.row(list(), position(8, null)), R.id.tv_title));
    }

    @Test
    public void missingExtrasFinishTheDetailScreens() {
        int shown = 0;
        for (Class<? extends Activity> screen : new Class[]{NewsDetailActivity.class, VideoDetailActivity.class, ReplyActivity.class}) {
            assertTrue(Robolectric.buildActivity(screen, new Intent(RuntimeEnvironment.getApplication(), screen)).setup().get().isFinishing());
            // The count of this toast rises by one per screen, so each screen refuses the missing
            // extras on its own.
            assertEquals(++shown, Host.toasts().stream().filter("参数缺失"::equals).count());
        }
    }

    @Test
    public void postACommentThenAReplyToIt() {
        Host.register("13700002001", "abc12345");
        open("1002");
        activity.findViewById(R.id.ll_comment_bar).performClick();
        // Empty text is refused with a toast before any request.
        send("");
        assertEquals("请输入评论", Host.lastToast());
        send("写得好");
        assertEquals("提交成功", Host.lastToast());
        // The new comment is the first row under the latest-comments header.
        assertEquals("写得好", Host.text(Host.row(list(), position(8, null) + 1), R.id.tv_content));

        // Reopening reads the comment back from the server instead of from the local insert.
        open("1002");
        View row = Host.row(list(), position(8, null) + 1);
        assertEquals("写得好", Host.text(row, R.id.tv_content));
        row.findViewById(R.id.tv_content).performClick();
        // The input box appears after the tap, within 200 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_input_box).getVisibility());
        send("同意");
        assertEquals("提交成功", Host.lastToast());
        RecyclerView replies = Host.row(list(), position(8, null) + 1).findViewById(R.id.recyclerChild);
        assertTrue(Host.text(Host.row(replies, 0), R.id.tv_content_reply).endsWith(":同意"));
    }

    @Test
    public void aNestedReplyMenuLeftUnusedDoesNotTurnTheNextCommentIntoAReply() {
        Host.register("13700002004", "abc12345");
        Comment top = post("1004", "楼主", "");
        post("1004", "楼中楼", top.comment_id);
        open("1004");
        RecyclerView replies = Host.row(list(), position(4, top.comment_id)).findViewById(R.id.recyclerChild);
        Host.row(replies, 0).findViewById(R.id.tv_content_reply).performLongClick();
        // The reply menu is dismissed without a choice. The next send must still post a top-level
        // comment, seen as the first latest comment after reopening.
        ShadowDialog.getLatestDialog().dismiss();
        activity.findViewById(R.id.ll_comment_bar).performClick();
        send("新评论");
        open("1004");
        assertEquals("新评论", Host.text(Host.row(list(), position(8, null) + 1), R.id.tv_content));
    }

    @Test
    public void aClosedDetailScreenIsNotKeptAsTheCurrentOne() {
        open("1001");
        controller.pause().stop().destroy();
        // Destroying the screen clears the static currentInstance.
        assertEquals(null, NewsDetailActivity.currentInstance);
    }

    @Test
    public void aCommentIsLikedOnceFromTheMenuOrTheIcon() {
        Host.register("13700002002", "abc12345");
        Comment mine = post("1001", "一条评论", "");
        open("1001");
        View row = Host.row(list(), position(4, mine.comment_id));
        row.findViewById(R.id.tv_content).performLongClick();
        MaterialDialog menu = (MaterialDialog) ShadowDialog.getLatestDialog();
        assertEquals(View.VISIBLE, menu.getCustomView().findViewById(R.id.tv_praise).getVisibility());
        menu.getCustomView().findViewById(R.id.tv_praise).performClick();
        Host.settle(2000);
        assertEquals("点赞成功", Host.lastToast());
        row = Host.row(list(), position(4, mine.comment_id));
        // The menu like is counted once. A later tap on the icon only gives the toast.
        assertEquals("1", Host.text(row, R.id.tv_praise_count));
        row.findViewById(R.id.iv_praise).performClick();
        assertEquals("您已经点过赞了", Host.lastToast());

        row.findViewById(R.id.tv_content).performLongClick();
        ((MaterialDialog) ShadowDialog.getLatestDialog()).getCustomView().findViewById(R.id.tv_complain).performClick();
        Intent complain = shadowOf(activity).getNextStartedActivity();
        // comment_id comes first in the report URL and more parameters follow the "&".
        assertTrue(complain.getStringExtra("WEBVIEW_URL").startsWith(server.baseUrl() + "h5/report_comment?comment_id=" + mine.comment_id + "&"));
    }

    @Test
    public void moreRepliesUnfoldInlineForType1AndOpenTheReplyScreenForType2() {
        Host.register("13700002003", "abc12345");
        Comment few = post("1003", "三条回复", "");
        for (int i = 0; i < 3; i++) post("1003", "回复" + i, few.comment_id);
        Comment many = post("1003", "十一条回复", "");
        for (int i = 0; i < 11; i++) post("1003", "回复" + i, many.comment_id);
        open("1003");

        RecyclerView replies = Host.row(list(), position(4, few.comment_id)).findViewById(R.id.recyclerChild);
        // Three replies all show. Tapping more keeps three rows, with the last being 回复2, in
        // posting order.
        assertEquals(3, replies.getAdapter().getItemCount());
        Host.row(replies, 2).findViewById(R.id.tv_more).performClick();
        Host.settle(2000);
        assertEquals(3, replies.getAdapter().getItemCount());
        assertTrue(Host.text(Host.row(replies, 2), R.id.tv_content_reply).endsWith(":回复2"));

        replies = Host.row(list(), position(4, many.comment_id)).findViewById(R.id.recyclerChild);
        // With eleven replies, more opens ReplyActivity and passes the top comment as
        // COMMENT_BEAN.
        Host.row(replies, 2).findViewById(R.id.tv_more).performClick();
        Host.settle(2000);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ReplyActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(many.comment_id, ((Comment) next.getSerializableExtra("COMMENT_BEAN")).comment_id);
    }

    @Test
    public void readingEarnsTheRewardOnceAndTheCountdownStopsOnPause() {
        Host.register("13700002004", "abc12345");
        open("1005");
        // The shadow WebView never finishes loading, so the page-finished callback is called by
        // hand. This starts the countdown.
        shadowOf(web()).getWebViewClient().onPageFinished(web(), shadowOf(web()).getLastLoadedUrl());
        View countdown = activity.findViewById(R.id.cp_countdown), tributary = activity.findViewById(R.id.iv_tributary);
        // The coin balance before any reward, to compare against later.
        int coin = server.memberByPhone("13700002004").get("coin").getAsInt();
        assertEquals(View.VISIBLE, countdown.getVisibility());
        tributary.performClick();
        assertTrue(shadowOf(activity).getNextStartedActivity().getStringExtra("WEBVIEW_URL").startsWith(server.baseUrl() + "h5/member_income_guide?"));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        controller.pause();
        assertEquals(View.GONE, countdown.getVisibility());
        // Ten paused seconds plus the settle leave the coins unchanged, so paused time does not
        // count.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.settle(1500);
        assertEquals(coin, server.memberByPhone("13700002004").get("coin").getAsInt());

        controller.resume();
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // The 5 s before the pause plus 7.1 s after resume earn the 10-coin reward.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
        Host.settle(2000);
        assertEquals("奖励已入账", Host.lastToast());
        assertEquals(coin + 10, server.memberByPhone("13700002004").get("coin").getAsInt());
        // Once the reward is paid, a pause and resume do not bring the countdown back.
        controller.pause().resume();
        assertEquals(View.GONE, countdown.getVisibility());

        // Event 110 with "10" makes the tributary icon visible.
        EventPoster.postEvent(110, "10");
        Host.settle(500);
        assertEquals(View.VISIBLE, tributary.getVisibility());
    }
}
