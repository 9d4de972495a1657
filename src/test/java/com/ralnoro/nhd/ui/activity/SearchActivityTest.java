package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.SearchHistory;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The static block starts the server before any test, including tests that never register.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    static {
        Host.server();
    }

    /**
     * Search history outlives the activity, so it is cleared to keep one test's keywords out of
     * another's history checks.
     */
    @Before
    public void emptyHistory() {
        SearchHistory.clearSearchHistory();
    }

    @Test
    public void newsTabSearchFindsTheAuthorAndTheirTitlesAndKeepsTheKeyword() {
        Host.register("13793000002", "search123");
        Host.bindServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        main.findViewById(R.id.iv_search).performClick();
        SearchActivity search = Host.next(main, SearchActivity.class);

        // An empty keyword only shows a toast and starts no search.
        search.findViewById(R.id.tv_search).performClick();
        assertEquals("请输入搜索关键字", Host.lastToast());
        Host.settle(300);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("科技");
        search.findViewById(R.id.tv_search).performClick();
        Host.settle(2000);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals(View.VISIBLE, search.findViewById(R.id.ll_search_result).getVisibility());
        // In the news results, row 1 holds the author name, row 2 the "more" link and row 3 a
        // matching title.
        assertEquals("科技前沿", Host.text(Host.row(results, 1), R.id.tv_title));
        assertEquals("新一代手机芯片发布，能效提升三成", Host.text(Host.row(results, 3), R.id.tv_title));
        // A fresh SearchActivity lists the keyword just searched first in its history, which
        // proves the search above saved it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_search_history).getVisibility());
        assertEquals("科技", Host.text(Host.row((RecyclerView) again.findViewById(R.id.recyclerViewHistory), 0), R.id.tv_title));

        Host.row(results, 2).findViewById(R.id.tv_more).performClick();
        SearchAuthorListActivity authors = Host.next(search, SearchAuthorListActivity.class);
        RecyclerView authorRows = authors.findViewById(R.id.recyclerView);
        assertEquals("科技前沿", Host.text(Host.row(authorRows, 0), R.id.tv_title));
        // The follow button text changes only after the server answers.
        Host.row(authorRows, 0).findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("已关注", Host.text(Host.row(authorRows, 0), R.id.tv_follow));
    }

    @Test
    public void aLoadMoreThatFailsIsAskedForAgainOnceTheNetworkIsBack() {
        SearchActivity search = Robolectric.buildActivity(SearchActivity.class).setup().get();
        ((EditText) search.findViewById(R.id.et_keyword)).setText("新");
        search.findViewById(R.id.tv_search).performClick();
        Host.settle(2000);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        // The last row is the load-more footer. Its index equals the number of rows before it.
        int footer = results.getAdapter().getItemCount() - 1;
        loadMoreFailsThenRetries(results, footer);
        // The rows before the footer, plus the two results of the retried page, plus the footer.
        // For example, a footer at 5 gives 8 rows.
        assertEquals(footer + 2 + 1, results.getAdapter().getItemCount());

        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchAuthorListActivity.class).putExtra("TITLE_WORD_KEY", "科技");
        RecyclerView authors = Robolectric.buildActivity(SearchAuthorListActivity.class, intent).setup().get().findViewById(R.id.recyclerView);
        Host.settle(2000);
        // The author list holds one author, so its footer is row 1. After the retry it shows the
        // load-end view, meaning nothing more is loaded.
        loadMoreFailsThenRetries(authors, 1);
        assertEquals(View.VISIBLE, Host.row(authors, 1).findViewById(R.id.custom_load_more_load_end_view).getVisibility());
    }

    /** Shows the list's load-more row with the server out of reach, then again once it is back. */
    private static void loadMoreFailsThenRetries(RecyclerView list, int footer) {
        // Nothing listens on port 1 of the loopback address, so the first load-more request fails.
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        Host.row(list, footer);
        Host.settle(2000);
        Host.server();
        // Showing the footer again after the failure must make the list ask again. Otherwise the
        // count checks above fail.
        Host.row(list, footer);
        Host.settle(2000);
    }

    @Test
    public void videoTabSearchFindsVideos() {
        Host.bindServices();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Host.settle(2000);
        // Tab 1 is the video tab. Its search entry is ll_search, not the news tab's iv_search.
        Host.clickTab((ViewGroup) main.findViewById(R.id.tl_navigation), 1);
        main.findViewById(R.id.ll_search).performClick();
        SearchActivity search = Host.next(main, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("猫咪");
        search.findViewById(R.id.tv_search).performClick();
        Host.settle(2000);
        assertEquals("猫咪第一次见到雪的反应", Host.text(Host.row((RecyclerView) search.findViewById(R.id.recyclerView), 0), R.id.tv_title));
    }

    @Test
    public void directorySearchListsAuthorsOnlyAndFollowsFromTheRow() {
        Host.register("13793000001", "search123");
        FollowListActivity directory = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        Host.settle(2000);
        ((ViewGroup) directory.findViewById(R.id.bga_titlebar)).getChildAt(2).performClick();
        SearchActivity search = Host.next(directory, SearchActivity.class);
        ((EditText) search.findViewById(R.id.et_keyword)).setText("娱乐");
        search.findViewById(R.id.tv_search).performClick();
        Host.settle(2000);
        RecyclerView results = search.findViewById(R.id.recyclerView);
        assertEquals("娱乐小站", Host.text(Host.row(results, 0), R.id.tv_title));
        Host.row(results, 0).findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("关注成功", Host.lastToast());
        assertEquals("已关注", Host.text(Host.row(results, 0), R.id.tv_follow));
    }
}
