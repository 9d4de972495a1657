package com.ralnoro.nhd.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CheckBox;

import com.flyco.tablayout.CommonTabLayout;
import com.flyco.tablayout.SegmentTabLayout;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.activity.LoginActivity;
import com.ralnoro.nhd.ui.activity.MainActivity;
import com.ralnoro.nhd.ui.activity.NewsDetailActivity;
import com.ralnoro.nhd.ui.adapter.NewsListAdapter;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;
import com.ralnoro.nhd.ui.fragment.NewsListFragment;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Shield an item from the feed, dislike it from the share popup or the article's more menu. */
@RunWith(RobolectricTestRunner.class)
public class ShieldDialogTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    @Before
    public void noChannelCaches() {
        Host.logout();
        AppApplication.getSpUtils().put("VIDEOSCHANNEL_CACHE_KEY", "");
        AppApplication.getSpUtils().put("NEWS_CHANNEL_CACHE_KEY", "");
        AppApplication.getSpUtils().put("MY_NEWS_CHANNEL_CACHE_KEY", "");
        // Starting from "normal" makes the later switch to "large" a real change, whatever an
        // earlier test left.
        AppApplication.getSpUtils().put("SETTING_FONT_SIZE", "normal");
    }

    /** The shown feed page of the main screen's tab (0 news, 1 video). */
    private static NewsListFragment feed(int tab) {
        Host.bindServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        Host.clickTab((CommonTabLayout) main.findViewById(R.id.tl_navigation), tab);
        Host.settle(2000);
        // Each tab has its own pager id.
        return Host.page(main.findViewById(tab == 0 ? R.id.moretab_viewPager : R.id.moretab_viewPager_video));
    }

    private static List<Long> ids(NewsListFragment page) {
        List<Long> ids = new ArrayList<>();
        for (NewsListItem item : ((NewsListAdapter) ((RecyclerView) page.getView().findViewById(R.id.recyclerView)).getAdapter()).getData()) {
            ids.add((long) item.news.id);
        }
        return ids;
    }

    private static View row(NewsListFragment page, int position, int child) {
        return Host.row(page.getView().findViewById(R.id.recyclerView), position).findViewById(child);
    }

    private static View popup(int id) {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(id);
    }

    /** Ticks the given reasons in the shield dialog and confirms. */
    private static void confirm(int... reasons) {
        for (int reason : reasons) {
            ((CheckBox) popup(reason)).setChecked(true);
        }
        popup(R.id.tv_sure).performClick();
        Host.settle(2000);
    }

    @Test
    public void aShieldedItemIsGoneFromTheNextPageOfTheFeed() {
        // Shielding needs a member: the server refuses unlikeV2 from a guest and keeps hidden
        // items per member.
        Host.register("13600070201", "shield123abc");
        NewsListFragment news = feed(0);
        assertTrue(ids(news).contains(1001L));
        row(news, 0, R.id.iv_not).performClick();
        Host.settle(500);
        // The video-only reason is hidden for a news item. For a video row it shows, as the next
        // test checks.
        assertEquals(View.GONE, popup(R.id.cb_video_blur).getVisibility());
        confirm(R.id.cb_readed, R.id.cb_dis_kind);
        assertEquals("操作成功", Host.lastToast());
        // The refresh asks the server again, and the server leaves out this member's hidden items.
        news.onRefresh();
        Host.settle(3000);
        assertFalse(ids(news).contains(1001L));
        // Only the shielded item goes, and the next one stays.
        assertTrue(ids(news).contains(1002L));
    }

    @Test
    public void dislikeFromTheVideoFeedsShareAndTheArticlesMoreMenu() {
        NewsListFragment videos = feed(1);
        long first = ids(videos).get(0);
        row(videos, 0, R.id.iv_more).performClick();
        Host.settle(500);
        popup(R.id.ll_dislike).performClick();
        Host.settle(500);
        // A guest's dislike opens the login screen instead of the dialog.
        assertEquals(LoginActivity.class.getName(), shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());

        Host.register("13600070202", "shield123abc");
        // A fresh main screen loads the feed as the newly registered member.
        videos = feed(1);
        row(videos, 0, R.id.iv_more).performClick();
        Host.settle(500);
        popup(R.id.ll_dislike).performClick();
        Host.settle(500);
        assertEquals(View.VISIBLE, popup(R.id.cb_video_blur).getVisibility());
        confirm(R.id.cb_video_blur);
        assertEquals("操作成功", Host.lastToast());
        videos.onRefresh();
        Host.settle(3000);
        assertFalse(ids(videos).contains(first));

        NewsDetailActivity article = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NewsDetailActivity.class).putExtra("NEWS_ID_KEY", "1002")).setup().get();
        Host.settle(3000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4)); // the screen's own popup shows first
        Host.settle(1000);
        article.findViewById(R.id.iv_more).performClick();
        Host.settle(500);
        // Segment 2 sets a text zoom of 140 at once. "large" is checked as saved after tv_sure.
        Host.clickTab((SegmentTabLayout) popup(R.id.tl_change_font), 2);
        // The article's WebView sits two layouts deep in the first row's container.
        WebView web = (WebView) ((ViewGroup) ((ViewGroup) Host.row(article.findViewById(R.id.recyclerView), 0)
                .findViewById(R.id.container)).getChildAt(0)).getChildAt(0);
        assertEquals(140, web.getSettings().getTextZoom());
        popup(R.id.tv_sure).performClick();
        assertEquals("large", AppApplication.getSpUtils().getString("SETTING_FONT_SIZE"));
        article.findViewById(R.id.iv_more).performClick();
        Host.settle(500);
        popup(R.id.ll_dislike).performClick();
        Host.settle(500);
        confirm(R.id.cb_dis_author);
        assertEquals("操作成功", Host.lastToast());
        // Channel 255 lists the content of every channel, as seen by the current member.
        String list = Host.call(cb -> ApiClient.getInstance().getContentList("255", "", "2", "1", "", "", cb));
        assertFalse(list.contains("\"id\":1002,"));
        // 1001 was shielded in the other test by a different member. Hidden items are kept per
        // member, so it still shows here.
        assertTrue(list.contains("\"id\":1001,"));
    }
}
