package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.Comment;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.request.ApiClient;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

/**
 * Each test signs in on its own, and tearDown logs out, so the next test starts logged out.
 */
@RunWith(RobolectricTestRunner.class)
public class ReplyActivityTest {

    private ReplyActivity activity;

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @After
    public void tearDown() {
        Host.logout();
    }

    /**
     * Rows are read from the fixed layout: row 0 is the comment, row 1 the news title, then
     * replies in the order they were posted.
     */
    private void open(Comment comment) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ReplyActivity.class)
                .putExtra("COMMENT_BEAN", comment).putExtra("NEWS_CONTENT_TYPE", "");
        activity = Robolectric.buildActivity(ReplyActivity.class, intent).setup().get();
        Host.settle(3000);
    }

    private String text(int position, int id) {
        return ((TextView) Host.row((RecyclerView) activity.findViewById(R.id.recyclerView), position).findViewById(id)).getText().toString();
    }

    private void send(String text) {
        ((EditText) activity.findViewById(R.id.et_content)).setText(text);
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.tv_send).performClick();
        Host.settle(2000);
    }

    /**
     * Posts through the API rather than the screen, so the thread already holds a reply when it
     * opens. An empty refCommentId makes a top-level comment on news 1004.
     */
    private static Comment post(String text, String refCommentId) {
        String answer = Host.call(cb -> ApiClient.getInstance().addComment("1004", text, "", refCommentId, "", "", cb));
        return JsonUtils.fromJson(CommonUtils.getResultData(answer), Comment.class);
    }

    @Test
    public void allRepliesOfACommentAndAnswerThem() {
        Host.register("13700003001", "abc12345");
        Comment comment = post("票房真高", "");
        post("回复一", comment.comment_id);
        open(comment);
        assertEquals("票房真高", text(0, R.id.tv_content));
        assertEquals("暑期档电影票房创新高", text(1, R.id.tv_title));
        assertTrue(text(2, R.id.tv_content).endsWith(":回复一"));

        send("回复二");
        assertEquals("提交成功", Host.lastToast());
        assertTrue(text(3, R.id.tv_content).endsWith(":回复二"));
        // Clicking a reply's text addresses the next send to its author. The main looper gets 200
        // ms for posted work before the hint is read.
        Host.row((RecyclerView) activity.findViewById(R.id.recyclerView), 2).findViewById(R.id.tv_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        String nick = comment.nickname;
        assertEquals("@" + nick, ((EditText) activity.findViewById(R.id.et_content)).getHint().toString());
        send("回你");
        // A reply to a reply reads "<author>回复<target>:<text>". Both names are the same user here
        // because the test answers its own comment.
        assertTrue(text(4, R.id.tv_content).endsWith("回复" + nick + ":回你"));

        // Reopening reloads from the server, so these rows prove both replies were stored and not
        // only added on screen.
        open(comment);
        assertTrue(text(3, R.id.tv_content).endsWith(":回复二"));
        assertEquals(nick + "回复" + nick + ":回你", text(4, R.id.tv_content));
        // Row 1 is the news header. Clicking it opens the news the comment was posted on, id 1004.
        Host.row((RecyclerView) activity.findViewById(R.id.recyclerView), 1).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1004", next.getStringExtra("NEWS_ID_KEY"));
    }
}
