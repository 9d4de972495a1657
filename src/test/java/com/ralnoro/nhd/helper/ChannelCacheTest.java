package com.ralnoro.nhd.helper;

import static org.junit.Assert.assertEquals;

import com.ralnoro.nhd.Host;
import com.ralnoro.nhd.data.bean.Channel;
import com.ralnoro.nhd.ui.AppApplication;
import com.zhouyou.http.EasyHttp;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The rules the feeds rest on: ChannelCache (video channels) and ChannelManager (news channels, my channels). */
@RunWith(RobolectricTestRunner.class)
public class ChannelCacheTest {

    static {
        Host.server();
    }

    private final List<List<String>> delivered = new ArrayList<>();

    @Before
    public void noCaches() {
        Host.logout();
        AppApplication.getSpUtils().put("VIDEOSCHANNEL_CACHE_KEY", "");
        ChannelManager.getInstance().clearChannelCache();
    }

    private void collect(List<Channel> channels) {
        List<String> names = new ArrayList<>();
        for (Channel channel : channels) {
            names.add(channel.id + channel.name);
        }
        delivered.add(names);
    }

    private static List<String> cached(String key) {
        List<String> names = new ArrayList<>();
        for (Channel channel : JsonUtils.fromJsonArray(AppApplication.getSpUtils().getString(key, ""), Channel.class)) {
            names.add(channel.id + channel.name);
        }
        return names;
    }

    @Test
    public void videoChannelsAreCachedThenTheCacheComesFirstAndTheServerOnlyAddsNewOnes() {
        ChannelCache.getInstance().loadChannels(this::collect);
        Host.settle(2000);
        List<String> server = List.of("255推荐", "11搞笑", "12影视", "13运动", "14音乐");
        assertEquals(List.of(server), delivered);
        assertEquals(server, cached("VIDEOSCHANNEL_CACHE_KEY"));

        delivered.clear();
        AppApplication.getSpUtils().put("VIDEOSCHANNEL_CACHE_KEY", "[{\"id\":12,\"name\":\"影视\"},{\"id\":255,\"name\":\"推荐\"}]");
        ChannelCache.getInstance().loadChannels(this::collect);
        assertEquals(List.of(List.of("12影视", "255推荐")), delivered);
        Host.settle(2000);
        assertEquals(1, delivered.size());
        assertEquals(List.of("12影视", "255推荐", "11搞笑", "13运动", "14音乐"), cached("VIDEOSCHANNEL_CACHE_KEY"));
    }

    @Test
    public void newsChannelsPutRecommendFirstAndBecomeMyChannelsWhoseOrderIsKept() {
        ChannelManager.getInstance().loadMyChannels(this::collect);
        Host.settle(2000);
        List<String> all = List.of("255推荐", "1热点", "2科技", "3体育", "4娱乐");
        assertEquals(List.of(all), delivered);
        assertEquals(all, cached("MY_NEWS_CHANNEL_CACHE_KEY"));

        delivered.clear();
        ChannelManager.getInstance().saveMyChannels(JsonUtils.fromJsonArray(
                "[{\"id\":3,\"name\":\"体育\"},{\"id\":255,\"name\":\"推荐\"},{\"id\":1,\"name\":\"热点\"}]", Channel.class));
        ChannelManager.getInstance().loadMyChannels(this::collect);
        assertEquals(List.of(List.of("3体育", "255推荐", "1热点")), delivered);

        delivered.clear();
        AppApplication.getSpUtils().put("MY_NEWS_CHANNEL_CACHE_KEY", "[{\"id\":3,\"name\":\"体育\"}]");
        ChannelManager.getInstance().loadMyChannels(this::collect);
        Host.settle(2000);
        assertEquals(List.of(all), delivered);
    }

    @Test
    public void withoutServerAndCacheBothFallBackToRecommendAlone() {
        EasyHttp.getInstance().setBaseUrl("http://127.0.0.1:1/");
        try {
            ChannelCache.getInstance().loadChannels(this::collect);
            ChannelManager.getInstance().loadMyChannels(this::collect);
            Host.settle(3000);
        } finally {
            Host.server();
        }
        assertEquals(List.of(List.of("255推荐"), List.of("255推荐")), delivered);
    }
}
