package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.fragment.AuthorNewsListFragment;
import com.ralnoro.nhd.ui.fragment.AuthorVideoListFragment;
import com.zhouyou.http.EasyHttp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AuthorPageActivityTest {

    static {
        Host.server();
    }

    @Test
    public void directoryRowOpensTheAuthorPageWithTheAuthorsVideos() {
        // The directory and follow steps below run as this freshly registered user.
        Host.register("13792000001", "author123");
        FollowListActivity directory = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        // Lets the directory's request answer before row 0 is read.
        Host.settle(2000);
        Host.row((RecyclerView) directory.findViewById(R.id.recyclerView), 0).performClick();
        Intent intent = shadowOf(directory).getNextStartedActivity();
        assertEquals(AuthorPageActivity.class.getName(), intent.getComponent().getClassName());
        AuthorPageActivity page = Robolectric.buildActivity(AuthorPageActivity.class, intent).setup().get();
        Host.settle(2000);

        assertEquals("科技前沿", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.tv_follow)).getText().toString());
        // Fragment 0 is the videos list; its first row comes from the author's seeded videos.
        View videos = page.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("三分钟看懂新款手机",
                ((TextView) Host.row((RecyclerView) videos.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_follow)).getText().toString());

        page.findViewById(R.id.iv_more).performClick();
        Host.settle(300);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        // The share popup on an author page hides the dislike entry.
        assertEquals(View.GONE, share.getContentView().findViewById(R.id.ll_dislike).getVisibility());
        share.getContentView().findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", Host.lastToast());
    }

    @Test
    public void followTappedWhenTheAuthorFailedToLoadDoesNothing() {
        // "999" is an author the server does not know. After the 作者不存在 toast, a follow tap must
        // neither throw nor close the page.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AuthorPageActivity.class).putExtra("AUTHOR_ID_KEY", "999");
        AuthorPageActivity page = Robolectric.buildActivity(AuthorPageActivity.class, intent).setup().get();
        Host.settle(2000);
        assertEquals("作者不存在", Host.lastToast());
        page.findViewById(R.id.tv_follow).performClick();
        assertTrue(!page.isFinishing());
    }

    @Test
    public void missingAuthorIdSaysParameterMissing() {
        AuthorPageActivity page = Robolectric.buildActivity(AuthorPageActivity.class).setup().get();
        // Later toasts may follow, so the list is searched instead of reading only the last one.
        assertTrue(Host.toasts().contains("参数缺失"));
        assertTrue(page.isFinishing());
    }

    @Test
    public void authorListsShowAFailedLaterPageInTheFooterAndEndOnOneWithoutBody() throws Exception {
        // Real first pages are fetched once and replayed below, with only total_page changed.
        String videos = Host.call(cb -> ApiClient.getInstance().getVideoList("104", "1", cb));
        String articles = Host.call(cb -> ApiClient.getInstance().getArticleList("101", "1", cb));
        Fragment[] lists = {AuthorVideoListFragment.newInstance("104"), AuthorNewsListFragment.newInstance("101")};
        try {
            for (int i = 0; i < 2; i++) {
                // page 1 of 3, then page 2 fails, then page 2 comes back without data
                String page1 = (i == 0 ? videos : articles).replace("\"total_page\":1", "\"total_page\":3");
                // answering() serves these bodies in order: page 1, a failure, then a reply with
                // no data.
                EasyHttp.getInstance().setBaseUrl(MyFavorActivityTest.answering(page1, null, "{\"code\":0}"));
                FragmentActivity host = Robolectric.setupActivity(FragmentActivity.class);
                host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, lists[i]).commitNow();
                Host.settle(2000);
                RecyclerView list = lists[i].getView().findViewById(R.id.recyclerView);
                int rows = list.getAdapter().getItemCount();
                // The footer is the adapter's last row, so rows counts it.
                View footer = MyFavorActivityTest.footer(list, rows - 1, 2000);
                assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
                footer.performClick();
                footer = MyFavorActivityTest.footer(list, rows - 1, 2000);
                assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
                // The empty page adds no rows; it only switches the footer to its end view.
                assertEquals(rows, list.getAdapter().getItemCount());
            }
        } finally {
            // Runs again even after a failure, so later tests do not keep the base URL pointed at
            // the scripted answers.
            Host.server();
        }
    }
}
