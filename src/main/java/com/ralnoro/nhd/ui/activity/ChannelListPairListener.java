/*
 * Adapts a ChannelManagerActivity to ChannelListener while holding a second list fixed at
 * construction; each onChannelsLoaded call hands that stored list and the newly loaded channels to
 * showChannelLabels.
 */
package com.ralnoro.nhd.ui.activity;

import com.ralnoro.nhd.callback.ChannelListener;

import java.util.List;

final class ChannelListPairListener implements ChannelListener {
    private final ChannelManagerActivity activity;
    private final List list;

    private ChannelListPairListener(ChannelManagerActivity activity, List list) {
        this.activity = activity;
        this.list = list;
    }

    private static ChannelListener create(ChannelManagerActivity activity, List list) {
        return new ChannelListPairListener(activity, list);
    }

    public static ChannelListener of(ChannelManagerActivity activity, List list) {
        return new ChannelListPairListener(activity, list);
    }

    @Override
    public void onChannelsLoaded(List channels) {
        // The stored list goes first and the loaded channels second.
        activity.showChannelLabels(this.list, channels);
    }
}
