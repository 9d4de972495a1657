package com.ralnoro.nhd.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.igexin.sdk.PushManager;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.activity.CustomWebviewActivity;
import com.ralnoro.nhd.ui.activity.MainActivity;
import com.ralnoro.nhd.ui.activity.NewsDetailActivity;
import com.ralnoro.nhd.ui.activity.VideoDetailActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.nio.charset.StandardCharsets;
import java.time.Duration;

/** Push (the Getui stand-in hands the app a client id and messages) and what each message opens. */
@RunWith(RobolectricTestRunner.class)
public class AppGTIntentServiceTest {

    private MainActivity main;

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private void start() {
        Host.bindServices();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        ShadowDialog.reset();
    }

    private Intent push(String json) {
        PushManager.deliverMessage(json.getBytes(StandardCharsets.UTF_8));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));  // dialogs open 100 ms later
        Host.settle(1000);
        return shadowOf(main).getNextStartedActivity();
    }

    private static String text(Dialog dialog, int id) {
        return ((TextView) dialog.findViewById(id)).getText().toString();
    }

    @Test
    public void eachMessageReachesItsScreenOrDialog() {
        Host.login("13900000000", "test_password");
        start();
        Intent next = push("{\"type\":\"article\",\"value\":\"1001\"}");
        assertEquals(NewsDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1001", next.getStringExtra("NEWS_ID_KEY"));
        next = push("{\"type\":\"video\",\"value\":\"2001\"}");
        assertEquals(VideoDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("NEWS_ID_KEY"));
        next = push("{\"type\":\"message\",\"value\":\"" + Host.server().baseUrl() + "h5/message\"}");
        assertEquals(CustomWebviewActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("消息", next.getStringExtra("WEBVIEW_TITLE"));

        assertNull(push("{\"type\":\"online_article\",\"value\":\"1002\",\"desc\":\"今日要闻\"}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("要闻推送", text(dialog, R.id.tv_title));
        assertEquals("今日要闻", text(dialog, R.id.tv_content));
        assertEquals("忽略", text(dialog, R.id.tv_cancel));
        assertEquals("查看详情", text(dialog, R.id.tv_sure));
        dialog.findViewById(R.id.ll_sure).performClick();
        assertEquals("1002", shadowOf(main).getNextStartedActivity().getStringExtra("NEWS_ID_KEY"));

        assertEquals(View.GONE, main.findViewById(R.id.iv_tributary).getVisibility());
        push("{\"type\":\"coin\",\"value\":\"12.0\"}");
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_tributary).getVisibility());
    }

    @Test
    public void bulletinShowsTheDialogWhenItsValueIsEmptyAndThePageOtherwise() {
        start();
        assertNull(push("{\"type\":\"bulletin\",\"value\":\"\",\"desc\":\"系统维护\"}"));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("公告", text(dialog, R.id.tv_knows_dialog_title));
        assertEquals("系统维护", text(dialog, R.id.tv_content));

        Intent next = push("{\"type\":\"bulletin\",\"value\":\"" + Host.server().baseUrl() + "h5/message\",\"desc\":\"x\"}");
        assertEquals("公告", next.getStringExtra("WEBVIEW_TITLE"));
    }

    @Test
    public void coinIsIgnoredWhenLoggedOutOrWithTheSwitchOff() {
        Host.logout();
        start();
        push("{\"type\":\"coin\",\"value\":\"12\"}");
        assertEquals(View.GONE, main.findViewById(R.id.iv_tributary).getVisibility());

        Host.login("13900000000", "test_password");
        AppApplication.getSpUtils().put("TRIBUTE_TURN_OFF_KEY", false);
        push("{\"type\":\"coin\",\"value\":\"12\"}");
        AppApplication.getSpUtils().put("TRIBUTE_TURN_OFF_KEY", true);
        assertEquals(View.GONE, main.findViewById(R.id.iv_tributary).getVisibility());
    }

    @Test
    public void clientIdReachesTheServerThroughSetktOnlyWhenLoggedIn() {
        Host.logout();
        start();
        PushManager.deliverClientId("cid-out");
        Host.settle(1000);
        assertEquals("cid-out", AppState.clientId);
        assertEquals("cid-out", AppApplication.getSpUtils().getString("GT_CLIENT_ID"));
        assertNull(shadowOf(main).getNextStartedActivity());  // no setkt, so no refusal sending the user to the guide

        Host.register("13712345602", "abc123456");
        PushManager.deliverClientId("cid-in");
        Host.settle(1500);
        assertEquals("cid-in", Host.server().memberByPhone("13712345602").get("client_id").getAsString());
    }
}
