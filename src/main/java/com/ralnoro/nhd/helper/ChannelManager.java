/*
 * Keeps two JSON channel lists in the app's key-value store: one for all channels and one for the
 * user's own channels. loadChannels reports any cached full list to the listener at once. It then
 * asks the server and passes the reply, or a one-entry default list, to mergeChannels.
 * mergeChannels extends or seeds the full cache, and seeds the own-channel cache when that cache
 * is empty. loadMyChannels answers from the own-channel cache when it holds more than one entry,
 * and otherwise goes through loadChannels.
 */
package com.ralnoro.nhd.helper;

import android.text.TextUtils;

import com.ralnoro.nhd.app.AppInitializer;
import com.ralnoro.nhd.callback.ChannelListener;
import com.ralnoro.nhd.data.bean.Channel;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;
import com.zhouyou.http.c.g;
import com.zhouyou.http.exception.ApiException;

import java.util.ArrayList;
import java.util.List;

public class ChannelManager {
    public static ChannelManager getInstance() {
        if (instance == null) {
            instance = new ChannelManager();
        }
        return instance;
    }

    private static ChannelManager instance = null;

    /**
     * Set by loadChannels and read later by mergeChannels once the server replies. Each call
     * replaces it, so only the latest listener hears a first-time load.
     */
    private ChannelListener channelListener = null;

    public void loadChannels(ChannelListener listener) {
        channelListener = listener;
        //先读缓存数据，如果有就直接回调给前台
        List<Channel> channels = readNewsChannelCache();
        if (channels != null) {
            listener.onChannelsLoaded(channels);
        }
        fetchChannelsFromServer();
    }

    public void loadMyChannels(ChannelListener listener) {
        List<Channel> myChannels = readMyChannelCache();
        // A single-entry list counts as missing, so it is rebuilt through loadChannels.
        if (myChannels != null && myChannels.size() > 1) {
            //如果本地有缓存就进行下面操作
            if (listener != null) {
                listener.onChannelsLoaded(myChannels);
            }
        } else {
            loadChannels(listener);
        }
    }

    private List<Channel> readNewsChannelCache() {
        List<Channel> cacheNewsList = null;
        // Missing, empty or unparsable JSON all give null, which callers treat as no cache.
        try {
            String json = AppApplication.getSpUtils().getString("NEWS_CHANNEL_CACHE_KEY", "");
            if (!TextUtils.isEmpty(json)) {
                cacheNewsList = JsonUtils.fromJsonArray(json, Channel.class);
            }
        } catch (Exception e) { }
        return cacheNewsList;
    }

    private void saveNewsChannelCache(List<Channel> channelList) {
        // Null or empty lists are not written, so they never overwrite an existing cache.
        if (channelList != null && channelList.size() > 0) {
            String jsonString = JsonUtils.toJson(channelList);
            AppApplication.getSpUtils().put("NEWS_CHANNEL_CACHE_KEY", jsonString);
        }
    }

    private void fetchChannelsFromServer() {
        // When AppInitializer.checkLogin(false) is true, the user's list is requested; otherwise
        // the default list is requested. In both cases, the override that takes an ApiException
        // merges the one-entry default list, and the override that takes a list merges that list.
        if (AppInitializer.checkLogin(false)) {
            ApiClient.getInstance().getChannelList(new g<List<Channel>>() {
                @Override
                public void a(ApiException apiException) {
                    mergeChannels(defaultChannels());
                }

                @Override
                public void ev(List<Channel> channelList) {
                    mergeChannels(channelList);
                }
            });
        } else {
            ApiClient.getInstance().getDefaultChannelList("", new g<List<Channel>>() {
                @Override
                public void a(ApiException apiException) {
                    mergeChannels(defaultChannels());
                }

                @Override
                public void ev(List<Channel> channelList) {
                    mergeChannels(channelList);
                }
            });
        }
    }

    private void mergeChannels(List<Channel> remoteList) {
        if (remoteList == null) return;
        try {

            //刷新所有频道
            List<Channel> cachedList = readNewsChannelCache();
            // When a full-channel cache exists, only remote entries that are not already cached
            // are appended and saved, and the listener is not called. For example, cached [A, B]
            // with remote [B, C] becomes [A, B, C].
            if (cachedList != null) {
                // removeAll relies on Channel.equals; a copy is stripped, so my channels below
                // still start from the whole remote list.
                List<Channel> newChannels = new ArrayList<>(remoteList);
                newChannels.removeAll(cachedList); //只去掉重复的频道
                cachedList.addAll(newChannels);
                saveNewsChannelCache(cachedList);
            } else {
                if (channelListener != null) {
                    // A list of two or more entries gets the default channel put in front, so [X,
                    // Y] is saved and reported as [推荐, X, Y]. A one-entry list, such as the
                    // default list itself, is kept as it is. Nothing is saved here when no
                    // listener is set.
                    if (remoteList.size() > 1) {
                        List<Channel> channelList = defaultChannels();
                        channelList.addAll(remoteList);
                        saveNewsChannelCache(channelList);
                        channelListener.onChannelsLoaded(channelList);
                    } else {
                        saveNewsChannelCache(remoteList);
                        channelListener.onChannelsLoaded(remoteList);
                    }
                }
            }

            //刷新我的频道
            List<Channel> myChannels = readMyChannelCache();
            // Own channels are seeded only when none are cached, using the same default-first
            // rule. An existing own-channel list is never changed here.
            if (myChannels == null || myChannels.size() <= 0) {
                //还没有我的频道缓存时，用服务器数据初始化
                if (remoteList.size() > 1) {
                    List<Channel> channelList = defaultChannels();
                    channelList.addAll(remoteList);
                    saveMyChannels(channelList);
                } else {
                    saveMyChannels(remoteList);
                }
            }
        } catch (Exception e) { }
    }

    /**
     * Builds a new list on each call, so callers can append to it.
     */
    private List<Channel> defaultChannels() {
        List<Channel> channelList = new ArrayList<Channel>();
        Channel recommendChannel = new Channel();
        recommendChannel.id = 255;
        recommendChannel.name = "推荐";
        channelList.add(recommendChannel);
        return channelList;
    }

    private List<Channel> readMyChannelCache() {
        List<Channel> myChannels = null;
        try {
            String json = AppApplication.getSpUtils().getString("MY_NEWS_CHANNEL_CACHE_KEY", "");
            if (!TextUtils.isEmpty(json)) {
                myChannels = JsonUtils.fromJsonArray(json, Channel.class);
            }
        } catch (Exception e) { }
        return myChannels;
    }

    public void saveMyChannels(List<Channel> channelList) {
        if (channelList != null && channelList.size() > 0) {
            String jsonString = JsonUtils.toJson(channelList);
            AppApplication.getSpUtils().put("MY_NEWS_CHANNEL_CACHE_KEY", jsonString);
        }
    }

    public void clearChannelCache() {
        AppApplication.getSpUtils().put("NEWS_CHANNEL_CACHE_KEY", "");
        AppApplication.getSpUtils().put("MY_NEWS_CHANNEL_CACHE_KEY", "");
    }

    public ChannelManager() {
    }
}
