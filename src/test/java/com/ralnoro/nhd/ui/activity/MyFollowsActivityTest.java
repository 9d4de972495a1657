package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.fragment.FollowListFragment;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * My follows and the author directory, each test with a newly registered account.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFollowsActivityTest {

    static {
        // Runs once when the class loads, before any @Before registers a user.
        Host.server();
    }

    private static int nextPhone = 0;

    private MyFollowsActivity follows;

    @Before
    public void start() {
        // Every test gets its own account, so its follow list starts empty. The phones run
        // 13791000000, 13791000001 and so on.
        Host.register("1379100" + String.format("%04d", nextPhone++), "follow123");
        follows = Robolectric.buildActivity(MyFollowsActivity.class).setup().get();
        Host.settle(2000);
    }

    @Test
    public void followFromTheDirectoryShowsInMyFollowsAndCancelRemovesIt() {
        // With no follows the default view with recommendations is shown.
        assertEquals(View.VISIBLE, follows.findViewById(R.id.ll_follows_default).getVisibility());
        ((ViewGroup) follows.findViewById(R.id.bga_titlebar)).getChildAt(2).performClick();
        FollowListActivity directory = Host.next(follows, FollowListActivity.class);
        // Category row 1 loads into fragment 1, whose first author is then followed.
        Host.row((RecyclerView) directory.findViewById(R.id.recyclerViewCategory), 1).findViewById(R.id.tv_title).performClick();
        Host.settle(2000);
        RecyclerView authors = directory.getSupportFragmentManager().getFragments().get(1).getView().findViewById(R.id.recyclerView);
        assertEquals("娱乐小站", Host.text(Host.row(authors, 0), R.id.tv_title));
        Host.row(authors, 0).findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("关注成功", Host.lastToast());

        // event 107 reloads My follows
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, follows.findViewById(R.id.ll_my_follows).getVisibility());
        assertEquals(1, ((BaseQuickAdapter) list.getAdapter()).getData().size());
        assertEquals("娱乐小站", Host.text(Host.row(list, 0), R.id.tv_title));

        Host.row(list, 0).findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("取消成功", Host.lastToast());
        assertEquals(View.VISIBLE, follows.findViewById(R.id.ll_follows_default).getVisibility());
    }

    @Test
    public void batchFollowSendsTheCheckedRecommendations() {
        RecyclerView recommended = follows.findViewById(R.id.recyclerViewDefault);
        // Row 4 of the recommendations is the footer holding both buttons.
        View footer = Host.row(recommended, 4);
        footer.findViewById(R.id.btn_follow).performClick();
        // With nothing checked, the batch follow stops at the toast.
        assertEquals("请选择至少一个关注", Host.lastToast());
        footer.findViewById(R.id.btn_follow_more).performClick();
        assertEquals(FollowListActivity.class.getName(), shadowOf(follows).getNextStartedActivity().getComponent().getClassName());

        // Rows 1 and 3 are checked, and they come back in My follows in that order.
        Host.row(recommended, 1).findViewById(R.id.iv_choice).performClick();
        Host.row(recommended, 3).findViewById(R.id.iv_choice).performClick();
        footer.findViewById(R.id.btn_follow).performClick();
        Host.settle(2000);
        assertEquals("关注成功", Host.lastToast());
        RecyclerView list = follows.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, follows.findViewById(R.id.ll_my_follows).getVisibility());
        assertEquals("体育快报", Host.text(Host.row(list, 0), R.id.tv_title));
        assertEquals("科技前沿", Host.text(Host.row(list, 1), R.id.tv_title));

        follows.findViewById(R.id.ll_my_follows_rank).performClick();
        Intent rank = shadowOf(follows).getNextStartedActivity();
        assertEquals(CustomWebviewActivity.class.getName(), rank.getComponent().getClassName());
        assertTrue(rank.getStringExtra("WEBVIEW_URL").startsWith(Host.server().baseUrl() + "h5/wemedia_top"));
    }

    @Test
    public void aDirectoryPageThatFailsToLoadShowsTheErrorView() {
        ((ViewGroup) follows.findViewById(R.id.bga_titlebar)).getChildAt(2).performClick();
        FollowListActivity directory = Host.next(follows, FollowListActivity.class);
        // The broken base URL is set before the category is tapped so that page load fails. It is
        // restored in finally before the asserts.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            Host.row((RecyclerView) directory.findViewById(R.id.recyclerViewCategory), 2).findViewById(R.id.tv_title).performClick();
            Host.settle(2000);
        } finally {
            Host.server();
        }
        RecyclerView authors = directory.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof FollowListFragment).skip(2).findFirst().get().getView().findViewById(R.id.recyclerView);
        View error = ((BaseQuickAdapter) authors.getAdapter()).getEmptyView();
        // The adapter's empty view is what shows the load error.
        assertTrue(error != null && error.isShown());
    }
}
