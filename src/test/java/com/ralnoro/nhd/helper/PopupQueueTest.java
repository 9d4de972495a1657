package com.ralnoro.nhd.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.activity.CustomWebviewActivity;
import com.ralnoro.nhd.ui.activity.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** Activity popups the server lists for a screen, shown in queue order and acted on when clicked. */
@RunWith(RobolectricTestRunner.class)
public class PopupQueueTest {

    @BeforeClass
    public static void server() {
        Host.server();
    }

    private static MainActivity main() {
        Host.bindServices();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static PopupWindow popup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    @Test
    public void homeRewardComesFirstThenTheCarnivalWhoseClickOpensItsPage() {
        Host.register("13712345601", "abc123456");
        int coin = Host.server().memberByPhone("13712345601").get("coin").getAsInt();
        MainActivity main = main();
        Host.settle(1500);
        assertEquals("奖励已入账", Host.lastToast());
        assertEquals(coin + 5, Host.server().memberByPhone("13712345601").get("coin").getAsInt());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));  // the queue goes on 3 s after the reward
        PopupWindow carnival = popup();
        assertTrue(carnival.isShowing());
        View image = carnival.getContentView().findViewById(R.id.iv_pop);
        assertEquals(600, image.getLayoutParams().width);
        assertEquals(800, image.getLayoutParams().height);
        carnival.getContentView().findViewById(R.id.ll_content).performClick();
        assertFalse(carnival.isShowing());
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals(CustomWebviewActivity.class.getName(), page.getComponent().getClassName());
        assertTrue(page.getStringExtra("WEBVIEW_URL").startsWith(Host.server().baseUrl() + "h5/activitycarnival?uuid="));

        main.findViewById(R.id.click_get_red_package).performClick();
        page = shadowOf(main).getNextStartedActivity();
        assertTrue(page.getStringExtra("WEBVIEW_URL").startsWith(Host.server().baseUrl() + "h5/activitycarnival?uuid="));
    }

    @Test
    public void withoutARewardTheCarnivalShowsAtOnceAndClosingOpensNothing() {
        Host.logout();
        MainActivity main = main();
        Host.settle(1500);
        PopupWindow carnival = popup();
        assertEquals(800, carnival.getContentView().findViewById(R.id.iv_pop).getLayoutParams().height);
        carnival.getContentView().findViewById(R.id.small_close).performClick();
        assertFalse(carnival.isShowing());
        Host.settle(1000);
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void myPageNoticeOpensItsPageThenTheAlipayPopupCopiesItsToken() {
        Host.login("13900000000", "test_password");
        MainActivity main = main();
        Host.settle(2000);
        Dialog notice = ShadowDialog.getShownDialogs().stream().filter(d -> d.findViewById(R.id.tv_title) instanceof TextView
                && "系统公告".equals(((TextView) d.findViewById(R.id.tv_title)).getText().toString())).findFirst().get();
        assertEquals("新版本已上线", ((TextView) notice.findViewById(R.id.tv_content)).getText().toString());
        notice.findViewById(R.id.ll_sure).performClick();
        Intent page = shadowOf(main).getNextStartedActivity();
        assertEquals("公告", page.getStringExtra("WEBVIEW_TITLE"));
        assertTrue(page.getStringExtra("WEBVIEW_URL").startsWith(Host.server().baseUrl() + "h5/message?uuid="));

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));  // the next popup comes 500 ms after a click
        PopupWindow alipay = popup();
        assertEquals(700, alipay.getContentView().findViewById(R.id.iv_pop).getLayoutParams().height);
        alipay.getContentView().findViewById(R.id.ll_content).performClick();
        ClipboardManager clipboard = (ClipboardManager) main.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("红包口令8888", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertNull(shadowOf(main).getNextStartedActivity());  // no Alipay on this device: nothing opens
    }
}
