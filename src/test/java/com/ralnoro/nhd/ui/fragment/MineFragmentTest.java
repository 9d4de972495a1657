package com.ralnoro.nhd.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.qq.e.ads.banner.BannerView;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.app.AppState;
import com.ralnoro.nhd.data.bean.User;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.ui.adapter.MinePageAdapter;
import com.ralnoro.nhd.ui.adapter.item.MinePageItem;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.activity.CustomWebviewActivity;
import com.ralnoro.nhd.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MineFragmentTest {

    /**
     * Static so it survives JUnit's new instance per test. Each test registers a new number
     * because the server keeps members for the whole class.
     */
    private static int nextPhone = 0;

    private User user;
    private MainActivity activity;
    private MineFragment fragment;

    @BeforeClass
    public static void server() {
        Host.server();
    }

    @Before
    public void start() {
        Host.bindServices();
        // "%04d" pads the counter, so test 3 uses "13795000003". Up to 10000 numbers keep the same
        // length.
        user = Host.register("1379500" + String.format("%04d", nextPhone++), "mine123abc");
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        // Tab 2 opens the mine page. The fragment is then picked out by its type.
        Host.clickTab((CommonTabLayout) activity.findViewById(R.id.tl_navigation), 2);
        Host.settle(2000);
        fragment = (MineFragment) activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof MineFragment).findFirst().get();
    }

    private String text(int id) {
        return ((TextView) fragment.getView().findViewById(id)).getText().toString();
    }

    /** Clicks a view of the page and returns the screen it opened (null if none), with its web title and url. */
    private String opened(int position, int id) {
        // An id of 0 clicks the whole row instead of a view inside it.
        RecyclerView list = fragment.getView().findViewById(R.id.recyclerView);
        (id == 0 ? Host.row(list, position) : Host.row(list, position).findViewById(id)).performClick();
        Host.settle(500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null) {
            return null;
        }
        // The greedy ".*\\." keeps only what follows the last dot, e.g.
        // ".ui.activity.SettingsActivity" becomes "SettingsActivity".
        String screen = next.getComponent().getShortClassName().replaceAll(".*\\.", "");
        // An empty right text leaves two spaces in a row, as in "我的收入  ".
        return next.getComponent().getClassName().equals(CustomWebviewActivity.class.getName())
                ? screen + " " + next.getStringExtra("WEBVIEW_TITLE") + " " + next.getStringExtra("WEBVIEW_URL_RIGHT_TEXT")
                + " " + next.getStringExtra("WEBVIEW_URL").replaceAll("\\?.*", "")
                : screen;
    }

    @Test
    public void headerShowsTheServersMemberAndPullToRefreshReloadsIt() {
        // A new member is named "点友" plus the member id and starts with a balance of "0.00".
        assertEquals("点友" + user.member_id, text(R.id.tv_name));
        assertEquals(Host.server().memberByPhone(user.telephone).get("coin").getAsString(), text(R.id.tv_coin));
        assertEquals("0.00", text(R.id.tv_balance));

        // The profile changes on the server behind the fragment. onRefresh must fetch it again and
        // then stop the refresh spinner.
        Host.call(cb -> ApiClient.getInstance().modifyProfile("小钱包", "", "", "", "", cb));
        fragment.onRefresh();
        Host.settle(2000);
        assertEquals("小钱包", text(R.id.tv_name));
        assertFalse(((SwipeRefreshLayout) fragment.getView().findViewById(R.id.swipeRefreshLayout)).isRefreshing());

        String base = Host.server().baseUrl() + "h5/";
        assertEquals("CustomWebviewActivity 消息 WEBVIEW_RIGHT_TEXT_CLEAN " + base + "message", opened(0, R.id.iv_message));
        assertEquals("CustomWebviewActivity 我的收入  " + base + "coin_details", opened(0, R.id.ll_coin));
        assertEquals("CustomWebviewActivity 我的收入  " + base + "balance_details", opened(0, R.id.ll_balane));
        assertEquals("PersonalUpdateInfoActivity", opened(0, R.id.iv_avatar));
        assertEquals("SettingsActivity", opened(0, R.id.tv_settings));
        Host.logout();
        // Once logged out, the settings entry leads to LoginActivity instead.
        assertEquals("LoginActivity", opened(0, R.id.tv_settings));
    }

    @Test
    public void menuRowsBannerAndAdRowOpenWhatTheirKeysSay() {
        String base = Host.server().baseUrl() + "h5/";
        assertEquals("MyFavorActivity", opened(1, 0));
        assertEquals("MyFollowsActivity", opened(2, 0));
        assertEquals("CustomWebviewActivity 阅读历史 WEBVIEW_RIGHT_TEXT_CLEAN " + base + "history", opened(3, 0));
        assertEquals("CustomWebviewActivity 我的评论 WEBVIEW_RIGHT_TEXT_CLEAN " + base + "comment", opened(4, 0));
        // Row 5 starts no screen and only shows a toast.
        assertNull(opened(5, 0));
        assertEquals("绑定失败，请重试", Host.lastToast());
        // The banner's first child is its ViewPager. Its first picture opens a web page titled
        // "详情".
        ViewPager pictures = (ViewPager) ((ViewGroup) Host.row(fragment.getView().findViewById(R.id.recyclerView), 6)
                .findViewById(R.id.banner)).getChildAt(0);
        pictures.getChildAt(0).performClick();
        Host.settle(500);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals("详情", next.getStringExtra("WEBVIEW_TITLE"));
        assertEquals(base + "activitycarnival", next.getStringExtra("WEBVIEW_URL").replaceAll("\\?.*", ""));
        assertEquals("CustomWebviewActivity 邀请好友  " + base + "invite", opened(7, 0));
        assertEquals("CustomWebviewActivity 任务中心  " + base + "mission", opened(8, 0));

        // With viewversion set to "0", a refresh puts a BannerView ad into row 9.
        AppState.heartSettings.viewversion = "0";
        fragment.onRefresh();
        Host.settle(2000);
        ViewGroup ad = Host.row(fragment.getView().findViewById(R.id.recyclerView), 9).findViewById(R.id.ll_mine_item_banner_container);
        assertTrue(ad.getChildAt(0) instanceof BannerView);
    }

    @Test
    public void threeShortMenuGroupsShowTheLoopPictureAfterThem() {
        // Replaces the current user with three one-item menu groups and one loop picture. Event
        // 101 then rebuilds the page from it without a server call.
        AppState.currentUser = JsonUtils.fromJson("{\"member_id\":\"7\",\"menu\":[[{\"key\":\"favorite\",\"name\":\"我的收藏\"}],"
                + "[{\"key\":\"history\",\"name\":\"阅读历史\"}],[{\"key\":\"comment\",\"name\":\"我的评论\"}]],"
                + "\"loop_pic\":[{\"img\":\"\",\"click\":\"\"}]}", User.class);
        EventPoster.postWhat(101);
        Host.settle(1000);
        MinePageAdapter rows = (MinePageAdapter) ((RecyclerView) fragment.getView().findViewById(R.id.recyclerView)).getAdapter();
        assertEquals(MinePageItem.TYPE_LOOP, ((MinePageItem) rows.getData().get(3)).getItemType());
    }
}
