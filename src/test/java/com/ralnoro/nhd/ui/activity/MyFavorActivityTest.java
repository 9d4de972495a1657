package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MyFavorActivityTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    /** The drawable Glide was last asked to show in the favourite icon (the model of the view's request). */
    private static Object collectIcon(android.app.Activity detail) throws ReflectiveOperationException {
        Object request = detail.findViewById(R.id.iv_collect).getTag();
        java.lang.reflect.Field model = request.getClass().getDeclaredField("model");
        model.setAccessible(true);
        return model.get(request);
    }

    private static String favorites() {
        return CommonUtils.getResultData(Host.call(cb -> ApiClient.getInstance().getFavoriteList("3", "1", cb)));
    }

    @Test
    public void favouriteFromTheDetailScreensThenSeeAndRemoveItInMyFavourites() throws Exception {
        Host.register("13600070001", "favor123abc");
        NewsDetailActivity news = Robolectric.buildActivity(NewsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                NewsDetailActivity.class).putExtra("NEWS_ID_KEY", "1001")).setup().get();
        Host.settle(3000);
        news.findViewById(R.id.iv_collect).performClick();
        Host.settle(2000);
        assertEquals("收藏成功", Host.lastToast());
        assertEquals(R.drawable.details_encollect, collectIcon(news));
        news.findViewById(R.id.iv_collect).performClick();
        Host.settle(2000);
        assertEquals("取消成功", Host.lastToast());
        assertEquals(R.drawable.details_collect, collectIcon(news));

        VideoDetailActivity video = Robolectric.buildActivity(VideoDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                VideoDetailActivity.class).putExtra("NEWS_ID_KEY", "2002").putExtra("NEWS_KEY_KEY", "k2002").putExtra("NEWS_CID_KEY", ""))
                .setup().get();
        Host.settle(3000);
        video.findViewById(R.id.iv_collect).performClick();
        Host.settle(2000);
        assertEquals("收藏成功", Host.lastToast());
        assertEquals(R.drawable.details_encollect, collectIcon(video));

        MyFavorActivity favor = Robolectric.setupActivity(MyFavorActivity.class);
        Host.settle(2000);
        RecyclerView list = favor.findViewById(R.id.recyclerView);
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        assertEquals("办公室里的尴尬瞬间", ((TextView) Host.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        Host.row(list, 0).findViewById(R.id.tv_delete).performClick();
        Host.settle(2000);
        assertEquals("取消成功", Host.lastToast());
        assertEquals("[]", favorites().replaceAll("\\{.*\"list\":(\\[.*?]).*", "$1"));
    }
}
