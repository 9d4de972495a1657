package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.ui.adapter.VideoDetailAdapter;
import com.ralnoro.nhd.ui.adapter.VideoDetailReplyAdapter;
import com.ralnoro.nhd.ui.adapter.item.ReplyItem;
import com.ralnoro.nhd.ui.adapter.item.VideoDetailItem;
import com.ralnoro.nhd.ui.video.LandLayoutVideo;
import com.shuyu.gsyvideoplayer.video.base.GSYVideoPlayer;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import appserver.AppServer;

@RunWith(RobolectricTestRunner.class)
public class VideoDetailActivityTest {

    private static AppServer server;

    private ActivityController<VideoDetailActivity> controller;
    private VideoDetailActivity activity;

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
        Host.logout();
    }

    /**
     * setup() runs the activity through resume, so playback has already started when the checks
     * run. NEWS_KEY_KEY is "k" plus the id, e.g. "k2001".
     */
    private void open(String id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoDetailActivity.class)
                .putExtra("NEWS_ID_KEY", id).putExtra("NEWS_KEY_KEY", "k" + id).putExtra("NEWS_CID_KEY", "");
        controller = Robolectric.buildActivity(VideoDetailActivity.class, intent).setup();
        activity = controller.get();
        Host.settle(3000);
    }

    private RecyclerView list() {
        return activity.findViewById(R.id.recyclerView);
    }

    /**
     * Returns the first adapter position whose item type matches, or -1. The adapter data is in
     * row order, so the position is also the row.
     */
    private int firstOfType(int type) {
        VideoDetailAdapter adapter = (VideoDetailAdapter) list().getAdapter();
        for (int i = 0; i < adapter.getData().size(); i++) {
            if (((VideoDetailItem) adapter.getData().get(i)).getItemType() == type) return i;
        }
        return -1;
    }

    private String followText() {
        return ((TextView) Host.row(list(), 0).findViewById(R.id.tv_follow)).getText().toString();
    }

    @Test
    public void watchAVideoWithRelatedVideosAndComments() {
        open("2001");
        LandLayoutVideo player = activity.findViewById(R.id.detail_player);
        assertEquals(server.baseUrl() + "media/v2001.mp4", player.getUrl());
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());
        assertEquals("猫咪第一次见到雪的反应", ((TextView) Host.row(list(), 0).findViewById(R.id.tv_title)).getText().toString());
        // The row of type 2 carries the related-videos heading.
        assertEquals("- 相关视频 -", ((TextView) Host.row(list(), firstOfType(2)).findViewById(R.id.tv_title)).getText().toString());
        // The first comment sits in the row just after the first row of type 8.
        int comment = firstOfType(8) + 1;
        assertEquals("第一次见雪都这样吧", ((TextView) Host.row(list(), comment).findViewById(R.id.tv_content)).getText().toString());

        player.getFullscreenButton().performClick();
        assertNotNull(player.getFullWindowPlayer());
        // Back from full screen only leaves full screen; it must not finish the activity.
        activity.onBackPressed();
        assertNull(player.getFullWindowPlayer());
        assertFalse(activity.isFinishing());

        // Pausing and resuming the activity pauses and resumes playback.
        controller.pause();
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PAUSE, player.getCurrentState());
        controller.resume();
        assertEquals(GSYVideoPlayer.CURRENT_STATE_PLAYING, player.getCurrentState());

        // Clicking a related video opens another VideoDetailActivity for that video's id.
        int related = firstOfType(3);
        String relatedId = String.valueOf(((VideoDetailItem) ((VideoDetailAdapter) list().getAdapter()).getData().get(related)).news.id);
        Host.row(list(), related).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(relatedId, next.getStringExtra("NEWS_ID_KEY"));
    }

    @Test
    public void followTheAuthorNeedsALogin() {
        open("2003");
        // Without a login, the follow button opens LoginActivity instead of calling the server.
        Host.row(list(), 0).findViewById(R.id.tv_follow).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        Host.register("13700001001", "abc12345");
        open("2003");
        assertEquals("关注", followText());
        Host.row(list(), 0).findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("关注成功", Host.lastToast());
        assertEquals("已关注", followText());
        // Each reopen reads the follow state back from the server, so these checks prove it was
        // stored.
        open("2003");
        assertEquals("已关注", followText());
        Host.row(list(), 0).findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("取消成功", Host.lastToast());
        open("2003");
        assertEquals("关注", followText());
    }

    @Test
    public void aCommentOnAVideoShowsUnderTheLatestComments() {
        Host.register("13700001003", "abc12345");
        open("2002");
        ((EditText) activity.findViewById(R.id.et_content)).setText("好看");
        activity.findViewById(R.id.tv_send).performClick();
        Host.settle(2000);
        assertEquals("提交成功", Host.lastToast());
        assertEquals("好看", ((TextView) Host.row(list(), firstOfType(8) + 1).findViewById(R.id.tv_content)).getText().toString());
        open("2002");
        assertEquals("好看", ((TextView) Host.row(list(), firstOfType(8) + 1).findViewById(R.id.tv_content)).getText().toString());
    }

    @Test
    public void aReplyInsideAThreadLeftUnsentDoesNotStickToTheNextCommentReplied() {
        open("2001");
        VideoDetailAdapter adapter = (VideoDetailAdapter) list().getAdapter();
        // Walks forward from the first type-4 row to a comment that has replies. Video 2001 must
        // have one, or get() runs past the end of the data.
        int thread = firstOfType(4);
        while (((VideoDetailItem) adapter.getData().get(thread)).comment.reply_list == null) thread++;
        RecyclerView replies = Host.row(list(), thread).findViewById(R.id.recyclerChild);
        Host.row(replies, 0).findViewById(R.id.tv_content_reply).performClick();
        EditText input = activity.findViewById(R.id.et_content);
        assertEquals("@测试用户", input.getHint().toString());
        // Back after choosing a reply target drops it, so clicking the parent comment must address
        // that comment's author, not the stale reply target.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        activity.onBackPressed();
        Host.row(list(), thread).findViewById(R.id.tv_content).performClick();
        assertEquals("@小明", input.getHint().toString());
    }

    @Test
    public void watchingEarnsTheRewardOnceTheCountdownEndsButNotAfterAPause() {
        Host.register("13700001002", "abc12345");
        open("2005");
        View countdown = activity.findViewById(R.id.cp_countdown);
        assertEquals(View.VISIBLE, countdown.getVisibility());
        // Pausing three seconds in hides the countdown. The ten further seconds after resume earn
        // nothing, so the coin balance stays 0.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        controller.pause();
        assertEquals(View.GONE, countdown.getVisibility());
        controller.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        Host.settle(1500);
        assertEquals(0, server.memberByPhone("13700001002").get("coin").getAsInt());

        open("2006");
        // An uninterrupted run of 7.1 s on video 2006 is enough to end its countdown, and it
        // credits 10 coins.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(7100));
        Host.settle(2000);
        assertEquals(View.GONE, activity.findViewById(R.id.cp_countdown).getVisibility());
        assertEquals(10, server.memberByPhone("13700001002").get("coin").getAsInt());
        assertEquals("奖励已入账", Host.lastToast());
    }

    @Test
    public void aReplyWithoutTextShowsItsNames() {
        open("2001");
        // The adapter is built on its own around a reply that has names but no text. The row must
        // end at the colon, with nothing after it.
        RecyclerView replies = new RecyclerView(activity);
        replies.setLayoutManager(new LinearLayoutManager(activity));
        Comment reply = JsonUtils.fromJson("{\"nickname\":\"甲\",\"ref_nickname\":\"乙\"}", Comment.class);
        replies.setAdapter(new VideoDetailReplyAdapter(new ArrayList<>(List.of(new ReplyItem(4, reply)))));
        assertEquals("甲回复乙:", Host.text(Host.row(replies, 0), R.id.tv_content_reply));
    }
}
