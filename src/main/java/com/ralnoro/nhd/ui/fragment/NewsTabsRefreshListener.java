/*
 * Implements the channel callback so that a delivered list reaches the fragment's
 * onChannelsRefreshed, not onChannelsLoaded. This lets one fragment tell a refresh apart from a
 * first load.
 */
package com.ralnoro.nhd.ui.fragment;

import com.ralnoro.nhd.callback.ChannelListener;

import java.util.List;

final class NewsTabsRefreshListener implements ChannelListener {

    private final NewsTabsFragment fragment;

    public static ChannelListener create(NewsTabsFragment newsTabsFragment) {
        return new NewsTabsRefreshListener(newsTabsFragment);
    }

    private NewsTabsRefreshListener(NewsTabsFragment newsTabsFragment) {
        this.fragment = newsTabsFragment;
    }

    @Override
    public void onChannelsLoaded(List list) {
        // The raw list is forwarded unchanged.
        this.fragment.onChannelsRefreshed(list);
    }
}
