package com.ralnoro.nhd.ui.fragment;

import static com.ralnoro.nhd.ui.fragment.VideoTabsFragmentTest.titles;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.data.bean.News;
import com.ralnoro.nhd.helper.JsonUtils;
import com.ralnoro.nhd.helper.EventPoster;
import com.ralnoro.nhd.helper.ViewAnimator;
import com.ralnoro.nhd.ui.AppApplication;
import com.ralnoro.nhd.ui.activity.HourNewsActivity;
import com.ralnoro.nhd.ui.activity.MainActivity;
import com.ralnoro.nhd.ui.adapter.NewsListAdapter;
import com.ralnoro.nhd.ui.adapter.item.NewsListItem;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The news tab, its channels from ChannelManager and one list per channel (content types 1,2,3,4). */
@RunWith(RobolectricTestRunner.class)
public class NewsTabsFragmentTest {

    static {
        Host.server();
    }

    private MainActivity main;
    private NewsTabsFragment newsTabs;

    @Before
    public void openNewsTab() {
        Host.logout(); // a guest: a member's own channel list would come from the server
        // Channel caches outlive a test. events105And112AndTheButtons saves a two-channel list,
        // which would otherwise replace the five default tabs in later tests.
        VideoTabsFragmentTest.clearChannelCaches();
        Host.bindServices();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(3000);
        // Keeps the last NewsTabsFragment found. If none is attached, newsTabs stays null and each
        // test fails on first use.
        for (android.support.v4.app.Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof NewsTabsFragment) {
                newsTabs = (NewsTabsFragment) f;
            }
        }
    }

    /**
     * The tab views sit in the strip's first child, not in the strip itself.
     */
    private List<String> tabTitles() {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < ((ViewGroup) newsTabs.tlIndicatorChannel.getChildAt(0)).getChildCount(); i++) {
            titles.add(Host.textOf(newsTabs.tlIndicatorChannel, i));
        }
        return titles;
    }

    private String nextStarted() {
        Host.settle(300); // ButterKnife's click listener takes one click per frame
        // Each getNextStartedActivity call takes one intent off the queue, so the next call sees
        // the activity started after it.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void eachChannelShowsItsNewsAndVideos() {
        // A guest without cached channels gets the default list, and the tabs keep its order.
        assertEquals(List.of("推荐", "热点", "科技", "体育", "娱乐"), tabTitles());
        NewsListFragment recommend = Host.page(newsTabs.moretabViewPager);
        assertEquals(List.of("新一代手机芯片发布，能效提升三成", "猫咪第一次见到雪的反应", "家用机器人走进更多家庭", "办公室里的尴尬瞬间"),
                titles(recommend));
        NewsListAdapter rows = (NewsListAdapter) recommend.recyclerView.getAdapter();
        // Videos in this tab are TYPE_NEWS_VIDEO rows. The same first video is a TYPE_SHORT_VIDEO
        // row in the video tab.
        assertEquals(List.of(NewsListItem.TYPE_ONE_PICTURE, NewsListItem.TYPE_NEWS_VIDEO, NewsListItem.TYPE_THREE_PICTURES, NewsListItem.TYPE_NEWS_VIDEO),
                List.of(rows.getData().get(0).getItemType(), rows.getData().get(1).getItemType(),
                rows.getData().get(2).getItemType(), rows.getData().get(3).getItemType()));

        // Index 3 is the fourth title above, a channel whose page holds one item.
        Host.clickTab(newsTabs.tlIndicatorChannel, 3);
        Host.settle(2000);
        assertEquals(List.of("城市马拉松周日开跑，三万人参赛"), titles(Host.page(newsTabs.moretabViewPager)));
    }

    @Test
    public void events105And112AndTheButtons() {
        NewsListFragment recommend = Host.page(newsTabs.moretabViewPager);
        // Lets the tip from the first load go away, so a visible tip below can only come from
        // event 105.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.GONE, recommend.tipView.getVisibility());
        EventPoster.postWhat(105);
        Host.settle(2000);
        assertEquals(View.VISIBLE, recommend.tipView.getVisibility());
        // Four matches the items of the first page.
        assertEquals("NHD已为您更新4条内容", recommend.tipView.getText().toString());

        // Saved before 112 is posted, because the tabs asserted below are rebuilt from this list.
        AppApplication.getSpUtils().put("MY_NEWS_CHANNEL_CACHE_KEY", "[{\"id\":255,\"name\":\"推荐\"},{\"id\":3,\"name\":\"体育\"}]");
        EventPoster.postWhat(112);
        Host.settle(2000);
        assertEquals(List.of("推荐", "体育"), tabTitles());

        main.findViewById(R.id.iv_hour_news).performClick();
        assertEquals(HourNewsActivity.class.getName(), nextStarted());
    }

    @Test
    public void aHiddenAdRowExpandsToItsMeasuredHeight() {
        android.widget.LinearLayout row = new android.widget.LinearLayout(main);
        android.widget.TextView text = new android.widget.TextView(main);
        text.setText("广告");
        row.addView(text);
        row.setVisibility(View.GONE);
        ((ViewGroup) main.findViewById(android.R.id.content)).addView(row, new ViewGroup.LayoutParams(-1, -2));
        ViewAnimator.toggleViewHeight(main, row, true, 300L);
        // 500 ms covers the 300 ms animation passed above.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(View.VISIBLE, row.getVisibility());
        assertTrue(row.getLayoutParams().height > 0);
    }

    @Test
    public void tipsWithoutAValidColorAndAdRowsAreBound() {
        NewsListFragment recommend = Host.page(newsTabs.moretabViewPager);
        NewsListAdapter rows = (NewsListAdapter) recommend.recyclerView.getAdapter();
        // An empty tips_color is no parseable colour, yet binding must still show the tip and its
        // trailing dot.
        News tip = JsonUtils.fromJson("{\"title\":\"有提示\",\"tips\":\"热\",\"tips_color\":\"\"}", News.class);
        News ad = JsonUtils.fromJson("{\"ad\":true,\"slotId\":\"1\"}", News.class);
        rows.getData().clear();
        // Rows 0 and 1 bind the same tip entry under two view types, rows 2 and 3 the same ad
        // entry.
        rows.addData(List.of(new NewsListItem(2, tip), new NewsListItem(52, tip), new NewsListItem(12, ad), new NewsListItem(100, ad)));
        Host.row(recommend.recyclerView, 0);
        Host.settle(2000);
        assertEquals("热·", Host.text(Host.row(recommend.recyclerView, 1), R.id.tv_kind));
        // An ad entry with no loaded ad view still binds, with a fixed title.
        assertEquals("推广内容", Host.text(Host.row(recommend.recyclerView, 2), R.id.tv_title));
    }

    @Test
    public void unknownEntriesGetNoRowAndClosedAdsTakeTheirOwnRows() throws Exception {
        NewsListFragment recommend = Host.page(newsTabs.moretabViewPager);
        NewsListAdapter rows = (NewsListAdapter) recommend.recyclerView.getAdapter();
        // Found by name and parameter types. Renaming buildItems or changing its parameters fails
        // here only at run time.
        Method build = NewsListFragment.class.getDeclaredMethod("buildItems", List.class, List.class);
        build.setAccessible(true);
        String text = "{\"content_type\":1,\"cover_show_type\":6}";
        // The second argument is the loaded ad views, here none. Only the text entry makes a row.
        assertEquals(1, ((List<?>) build.invoke(recommend, List.of(JsonUtils.fromJson(text, News.class),
                JsonUtils.fromJson("{\"content_type\":4}", News.class)), null)).size());

        News ad1 = JsonUtils.fromJson("{\"ad\":true}", News.class), ad2 = JsonUtils.fromJson("{\"ad\":true}", News.class);
        rows.getData().clear();
        // Each ad entry gets one of the two views, and onADClosed below is given those same views.
        rows.addData((List<NewsListItem>) build.invoke(recommend, List.of(ad1, JsonUtils.fromJson(text, News.class), ad2),
                List.of(new NativeExpressADView(main), new NativeExpressADView(main))));
        recommend.onADClosed(ad1.adView);
        recommend.onADClosed(ad2.adView);
        assertEquals(1, rows.getData().size());
        assertEquals(NewsListItem.TYPE_TEXT, rows.getData().get(0).getItemType());
    }

    @Test
    public void aFailedLoadMoreShowsItsFailureAndATapLoadsThatPage() {
        NewsListFragment recommend = Host.page(newsTabs.moretabViewPager);
        // Nothing listens on loopback port 1, so the load-more request fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            VideoTabsFragmentTest.scrollToEnd(recommend);
        } finally {
            // Runs even if scrolling throws, so later requests do not go to the dead port.
            Host.server();
        }
        // Positions 0 to 3 hold the four items, and position 4 is the load-more footer.
        View footer = Host.row(recommend.recyclerView, 4);
        assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
        footer.performClick();
        Host.settle(3000);
        assertTrue(titles(recommend).size() > 4);
    }
}
