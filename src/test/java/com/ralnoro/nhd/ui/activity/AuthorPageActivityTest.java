package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;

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
        Host.register("13792000001", "author123");
        FollowListActivity directory = Robolectric.buildActivity(FollowListActivity.class).setup().get();
        Host.settle(2000);
        Host.row((RecyclerView) directory.findViewById(R.id.recyclerView), 0).performClick();
        Intent intent = shadowOf(directory).getNextStartedActivity();
        assertEquals(AuthorPageActivity.class.getName(), intent.getComponent().getClassName());
        AuthorPageActivity page = Robolectric.buildActivity(AuthorPageActivity.class, intent).setup().get();
        Host.settle(2000);

        assertEquals("科技前沿", ((TextView) page.findViewById(R.id.tv_name)).getText().toString());
        assertEquals("关注", ((TextView) page.findViewById(R.id.tv_follow)).getText().toString());
        View videos = page.getSupportFragmentManager().getFragments().get(0).getView();
        assertEquals("三分钟看懂新款手机",
                ((TextView) Host.row((RecyclerView) videos.findViewById(R.id.recyclerView), 0).findViewById(R.id.tv_title)).getText().toString());

        page.findViewById(R.id.tv_follow).performClick();
        Host.settle(2000);
        assertEquals("已关注", ((TextView) page.findViewById(R.id.tv_follow)).getText().toString());

        page.findViewById(R.id.iv_more).performClick();
        Host.settle(300);
        PopupWindow share = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals(View.GONE, share.getContentView().findViewById(R.id.ll_dislike).getVisibility());
        share.getContentView().findViewById(R.id.ll_copy).performClick();
        assertEquals("复制成功", Host.lastToast());
    }

    @Test
    public void missingAuthorIdSaysParameterMissing() {
        AuthorPageActivity page = Robolectric.buildActivity(AuthorPageActivity.class).setup().get();
        assertTrue(Host.toasts().contains("参数缺失"));
        assertTrue(page.isFinishing());
    }
}
