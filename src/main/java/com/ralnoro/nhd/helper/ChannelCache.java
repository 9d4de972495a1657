/*
 * Supplies the video channel list to a listener by first delivering the JSON list stored in shared
 * preferences, then requesting the list from the server. The server result, or a one-entry default
 * list when the request fails, is merged into storage. With an existing cache, only channels not
 * yet stored are appended and saved. With no cache, the list is saved and handed to the listener
 * that loadChannels last stored on the shared instance.
 */
package com.ralnoro.nhd.helper;

import android.text.TextUtils;

import com.ralnoro.nhd.callback.ChannelListener;
import com.ralnoro.nhd.data.bean.Channel;
import com.ralnoro.nhd.request.ApiClient;
import com.ralnoro.nhd.ui.AppApplication;

import java.util.ArrayList;
import java.util.List;

public class ChannelCache {

    private static ChannelCache instance = null;

    private ChannelListener callback = null;

    public static ChannelCache getInstance() {
        if (instance == null) {
            instance = new ChannelCache();
        }
        return instance;
    }

    public void loadChannels(ChannelListener channelCallback) {
        this.callback = channelCallback;
        List<Channel> lists = readCache();
        if (lists != null) {
            channelCallback.onChannelsLoaded(lists);
        }
        // The remote request runs even after a cached list was delivered, so storage can grow in
        // the background.
        fetchRemote();
    }

    private List<Channel> readCache() {
        List<Channel> lists = null;
        try {
            String json = AppApplication.getSpUtils().getString("VIDEOSCHANNEL_CACHE_KEY", "");
            if (!TextUtils.isEmpty(json)) {
                lists = JsonUtils.fromJsonArray(json, Channel.class);
            }
        } catch (Exception e) {
            // JSON that fails to parse is treated like no cache, so callers get null instead of an
            // exception.
            lists = null;
        }
        return lists;
    }

    private void writeCache(List<Channel> lists) {
        // Null or empty lists are never written, so a failed or empty result cannot wipe the
        // stored channels.
        if (lists != null && lists.size() > 0) {
            String json = JsonUtils.toJson(lists);
            AppApplication.getSpUtils().put("VIDEOSCHANNEL_CACHE_KEY", json);
        }
    }

    private void fetchRemote() {
        ApiClient.getInstance().getDefaultChannelList("video", new com.zhouyou.http.c.g() {
            @Override
            public void ev(Object o) {
                onSuccess((List<Channel>) o);
            }

            @Override
            public void a(com.zhouyou.http.exception.ApiException apiException) {
                // On this path the locally built default list is merged instead of a server
                // result.
                mergeWithRemote(defaultChannels());
            }

            public void onSuccess(List<Channel> lists) {
                mergeWithRemote(lists);
            }
        });
    }

    private void mergeWithRemote(List<Channel> lists) {
        try {
            List<Channel> cached = readCache();
            if (cached != null) {
                // removeAll uses Channel.equals to drop already stored channels, and the rest go
                // after the cached ones. For example, cached [A,B] and fetched [B,C] are stored as
                // [A,B,C]. The listener is not called again here, so new entries appear only on
                // the next loadChannels.
                lists.removeAll(cached);
                cached.addAll(lists);
                writeCache(cached);
            } else {
                // With no listener set, nothing is written either; any exception in the merge is
                // swallowed.
                if (callback != null) {
                    writeCache(lists);
                    callback.onChannelsLoaded(lists);
                }
            }
        } catch (Exception e) {

        }
    }

    private List<Channel> defaultChannels() {
        List<Channel> lists = new ArrayList<>();
        Channel recommendChannel = new Channel();
        recommendChannel.id = 255;
        recommendChannel.name = "推荐";
        lists.add(recommendChannel);
        return lists;
    }

}
