/*
 * Adapts a ChannelManagerActivity to the ChannelListener callback: each onChannelsLoaded call
 * passes the loaded list to applyChannels on the activity that was given to of.
 */
package com.ralnoro.nhd.ui.activity;

import com.ralnoro.nhd.callback.ChannelListener;

import java.util.List;

final class ChannelApplyListener implements ChannelListener {
    private final ChannelManagerActivity activity;

    private ChannelApplyListener(ChannelManagerActivity activity) {
        this.activity = activity;
    }

    private static ChannelListener create(ChannelManagerActivity activity) {
        return new ChannelApplyListener(activity);
    }

    public static ChannelListener of(ChannelManagerActivity activity) {
        return new ChannelApplyListener(activity);
    }

    @Override
    public void onChannelsLoaded(List list) {
        // The list goes to the activity as received; this listener adds no copy or null check of
        // its own.
        activity.applyChannels(list);
    }
}
