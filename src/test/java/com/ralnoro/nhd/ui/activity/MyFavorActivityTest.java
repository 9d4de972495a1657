package com.ralnoro.nhd.ui.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.R;
import com.ralnoro.nhd.helper.CommonUtils;
import com.ralnoro.nhd.request.ApiClient;
import com.sun.net.httpserver.HttpServer;
import com.zhouyou.http.EasyHttp;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * Favourites across the detail screens and the My favourites list, all against one server started
 * for the class.
 */
@RunWith(RobolectricTestRunner.class)
public class MyFavorActivityTest {

    @BeforeClass
    public static void startServer() {
        Host.server();
    }

    /** The drawable Glide was last asked to show in the favourite icon (the model of the view's request). */
    private static Object collectIcon(android.app.Activity detail) throws ReflectiveOperationException {
        Object request = detail.findViewById(R.id.iv_collect).getTag();
        // Relies on the request's own class declaring a field named model. getDeclaredField does
        // not see inherited fields.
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
        // The adapter counts one extra row for the footer. One favourite is left because the news
        // item was un-favourited again.
        assertEquals(1, list.getAdapter().getItemCount() - 1);
        assertEquals("办公室里的尴尬瞬间", ((TextView) Host.row(list, 0).findViewById(R.id.tv_title)).getText().toString());
        Host.row(list, 0).findViewById(R.id.tv_delete).performClick();
        Host.settle(2000);
        assertEquals("取消成功", Host.lastToast());
        // Cuts the list array out of the result, e.g. {"code":0,"data":{"list":[]}} gives [], so
        // the server holds no favourites.
        assertEquals("[]", favorites().replaceAll("\\{.*\"list\":(\\[.*?]).*", "$1"));
    }

    /** A server that answers its requests in turn with these bodies (null: HTTP 500), then always with the last. */
    static String answering(String... bodies) throws java.io.IOException {
        java.util.concurrent.atomic.AtomicInteger next = new java.util.concurrent.atomic.AtomicInteger();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", ex -> {
            // Math.min pins the index to the last body once the bodies run out. For ("a", null),
            // requests get a, then 500, 500 and so on.
            String body = bodies[Math.min(next.getAndIncrement(), bodies.length - 1)];
            byte[] bytes = body == null ? new byte[0] : body.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            // A length of -1 sends no body, which is what the 500 answers use.
            ex.sendResponseHeaders(body == null ? 500 : 200, body == null ? -1 : bytes.length);
            ex.getResponseBody().write(bytes);
            ex.close();
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Binds the load-more row (as scrolling to it does), lets the request settle and returns the row. */
    static View footer(RecyclerView list, int position, long settle) {
        // The first lookup binds the row, which starts the load. The row is looked up again after
        // settling so the caller sees the view as it stands after the reply.
        Host.row(list, position);
        Host.settle(settle);
        return Host.row(list, position);
    }

    @Test
    public void aFailedLoadMoreShowsInTheFooterAndATapAsksAgain() throws Exception {
        Host.register("13600070002", "favor123abc");
        // Five favourites fill the first page, so position 4 is the load-more row.
        for (String id : new String[]{"2001", "2002", "2003", "2004", "2005"}) {
            Host.call(cb -> ApiClient.getInstance().favorite(id, "", cb));
        }
        MyFavorActivity favor = Robolectric.setupActivity(MyFavorActivity.class);
        Host.settle(2000);
        RecyclerView list = favor.findViewById(R.id.recyclerView);
        try {
            // Nothing answers on port 1, so the load-more request fails.
            EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
            View footer = footer(list, 4, 3000);
            assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_fail_view).getVisibility());
            // The retry gets code 0 with no list, so loading ends and the row count stays at 5.
            EasyHttp.getInstance().setBaseUrl(answering("{\"code\":0}"));
            footer.performClick();
            footer = footer(list, 4, 2000);
            assertEquals(View.VISIBLE, footer.findViewById(R.id.load_more_load_end_view).getVisibility());
            assertEquals(5, list.getAdapter().getItemCount());
        } finally {
            // Calling Host.server() again points the client back at the shared server for later
            // tests.
            Host.server();
        }
    }

    @Test
    public void aReplyAfterTheScreenIsGoneIsShownWithoutACrash() {
        List<Throwable> crashes = new ArrayList<>();
        RxJavaPlugins.setErrorHandler(crashes::add); // where an exception thrown by a callback goes
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            // The screen is destroyed before the failed request answers. The toast still shows,
            // and nothing thrown by the callback reaches the handler.
            Robolectric.buildActivity(MyFavorActivity.class).setup().pause().stop().destroy();
            Host.settle(3000);
            assertEquals("Failed to connect to /127.0.0.1:1", Host.lastToast());
            assertEquals(List.of(), crashes);
        } finally {
            // Null puts back RxJava's default error handler.
            RxJavaPlugins.setErrorHandler(null);
            Host.server();
        }
    }
}
