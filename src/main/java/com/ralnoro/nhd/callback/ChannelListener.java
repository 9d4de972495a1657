package com.ralnoro.nhd.callback;

import com.ralnoro.nhd.data.bean.Channel;

import java.util.List;

/**
 * Listener for channels loading
 */
public interface ChannelListener {

    /**
     * Called when channels are loaded
     * @param channels List of channels
     */
    void onChannelsLoaded(List<Channel> channels);
}
