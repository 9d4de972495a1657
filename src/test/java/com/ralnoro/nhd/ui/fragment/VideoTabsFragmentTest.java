package com.ralnoro.nhd.ui.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.flyco.tablayout.CommonTabLayout;
import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.activity.AuthorPageActivity;
import com.ralnoro.nhd.ui.activity.MainActivity;
import com.ralnoro.nhd.ui.activity.VideoDetailActivity;
import com.ralnoro.nhd.ui.adapter.NewsListAdapter;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

/** The video tab, one list per channel from index/content/getList (content_type 3), against the server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class VideoTabsFragmentTest {

    static {
        Host.server();
    }

    private MainActivity main;
    private VideoTabsFragment videoTabs;

    /** Channel caches live in SP, which outlives a test; each test starts without them. */
    static void clearChannelCaches() {
        AppApplication.getSpUtils().put("VIDEOSCHANNEL_CACHE_KEY", "");
        AppApplication.getSpUtils().put("NEWS_CHANNEL_CACHE_KEY", "");
        AppApplication.getSpUtils().put("MY_NEWS_CHANNEL_CACHE_KEY", "");
    }

    @Before
    public void noCaches() {
        clearChannelCaches();
    }

    private void openVideoTab() {
        Host.bindServices();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        // Bottom navigation index 1 is the video tab.
        Host.clickTab((CommonTabLayout) main.findViewById(R.id.tl_navigation), 1);
        Host.settle(2000);
        // Keeps the last VideoTabsFragment found. It stays null if the tab never attached one.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof VideoTabsFragment) {
                videoTabs = (VideoTabsFragment) f;
            }
        }
    }

    /**
     * Reads the adapter's data, so items not yet laid out count too. NewsTabsFragmentTest uses
     * this as well.
     */
    static List<String> titles(NewsListFragment page) {
        List<String> titles = new ArrayList<>();
        for (NewsListItem item : ((NewsListAdapter) page.recyclerView.getAdapter()).getData()) {
            titles.add(item.news.title);
        }
        return titles;
    }

    /** Scrolls the list to its end, as a user would, so the load-more row is bound. */
    static void scrollToEnd(NewsListFragment page) {
        RecyclerView list = page.recyclerView;
        // The count covers every row the adapter shows, so this reaches the end and binds the
        // load-more row.
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        Host.settle(3000);
    }

    @Test
    public void eachChannelShowsItsVideosAndLoadMoreAppendsPageTwo() {
        openVideoTab();
        // Several channels show the strip. A single cached channel hides it
        // (aCachedSingleChannelHidesTheTabStrip).
        assertEquals(View.VISIBLE, videoTabs.llVideoManyTabs.getVisibility());
        assertEquals("推荐", Host.textOf(videoTabs.tlIndicatorChannel, 0));
        assertEquals("音乐", Host.textOf(videoTabs.tlIndicatorChannel, 4));
        NewsListFragment recommend = Host.page(videoTabs.moretabViewPager);
        assertEquals(List.of("猫咪第一次见到雪的反应", "办公室里的尴尬瞬间", "经典电影名场面回顾", "新剧预告：悬疑大戏下月开播"),
                titles(recommend));
        // The same video is a TYPE_NEWS_VIDEO row in the news tab.
        assertEquals(NewsListItem.TYPE_SHORT_VIDEO, ((NewsListAdapter) recommend.recyclerView.getAdapter()).getData().get(0).getItemType());
        // Four, the items of the first page.
        assertEquals("NHD已为您更新4条内容", recommend.tipView.getText().toString());
        assertEquals(View.VISIBLE, recommend.tipView.getVisibility());
        // getChildAt counts laid-out views, so child 0 is the first item only while the list is at
        // its top.
        TextView firstTitle = recommend.recyclerView.getChildAt(0).findViewById(R.id.tv_title);
        assertEquals("猫咪第一次见到雪的反应", firstTitle.getText().toString());

        scrollToEnd(recommend);
        // Page two adds four more: 4 + 4 = 8, and the last title is page two's last item.
        assertEquals(8, titles(recommend).size());
        assertEquals("三分钟看懂新款手机", titles(recommend).get(7));

        Host.clickTab(videoTabs.tlIndicatorChannel, 2);
        Host.settle(2000);
        assertEquals(List.of("经典电影名场面回顾", "新剧预告：悬疑大戏下月开播", "三分钟看懂新款手机"),
                titles(Host.page(videoTabs.moretabViewPager)));
    }

    @Test
    public void emptyChannelShowsTheEmptyViewAndAnErrorTheErrorView() {
        openVideoTab();
        // Index 4 is the channel titled at the check above, and it has no items.
        Host.clickTab(videoTabs.tlIndicatorChannel, 4);
        Host.settle(2000);
        NewsListFragment music = Host.page(videoTabs.moretabViewPager);
        View empty = ((NewsListAdapter) music.recyclerView.getAdapter()).getEmptyView();
        assertTrue(empty.isShown());
        // With no items, the empty view is the list's only child.
        assertEquals(empty, music.recyclerView.getChildAt(0));
        // Kept to show that after the failed refresh a different view took its place inside the
        // empty view.
        View emptyChild = ((ViewGroup) empty).getChildAt(0);

        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            music.onRefresh(); // what a pull on the list calls
            Host.settle(3000);
            // The toast carries the connection error's own message, so this text follows the HTTP
            // client's wording.
            assertEquals("Failed to connect to /127.0.0.1:1", Host.lastToast());
            // A failed refresh must also stop the refresh spinner.
            assertTrue(!music.swipeRefreshLayout.isRefreshing());
            View error = ((ViewGroup) empty).getChildAt(0);
            assertTrue(error != emptyChild && error.isShown());
        } finally {
            Host.server();
        }
    }

    @Test
    public void aCachedSingleChannelHidesTheTabStrip() {
        // Saved before the activity is built, since the channels are read when the tab opens.
        AppApplication.getSpUtils().put("VIDEOSCHANNEL_CACHE_KEY", "[{\"id\":11,\"name\":\"搞笑\"}]");
        openVideoTab();
        assertEquals(View.GONE, videoTabs.llVideoManyTabs.getVisibility());
        assertEquals(View.VISIBLE, videoTabs.llVideoOnlySearch.getVisibility());
        assertEquals(List.of("猫咪第一次见到雪的反应", "办公室里的尴尬瞬间", "狗狗学会了开门"), titles(Host.page(videoTabs.moretabViewPager)));
    }

    @Test
    public void rowTapsOpenTheVideoAndTheAuthor() {
        openVideoTab();
        RecyclerView list = Host.page(videoTabs.moretabViewPager).recyclerView;
        // Each getNextStartedActivity call takes the next intent, so the three checks match the
        // three taps in order.
        list.getChildAt(0).performClick();
        Intent video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
        list.getChildAt(0).findViewById(R.id.iv_avatar).performClick();
        Intent author = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AuthorPageActivity.class.getName(), author.getComponent().getClassName());
        // 104 is the author of the first row as the feed hands it out.
        assertEquals("104", author.getStringExtra("AUTHOR_ID_KEY"));
        list.getChildAt(0).findViewById(R.id.iv_comment).performClick();
        video = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(VideoDetailActivity.class.getName(), video.getComponent().getClassName());
    }
}
