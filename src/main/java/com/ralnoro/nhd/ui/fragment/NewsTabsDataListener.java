/*
 * Receives loaded channel lists and forwards them to the fragment's onChannelsLoaded.
 * NewsTabsRefreshListener implements the same callback but targets onChannelsRefreshed.
 */
package com.ralnoro.nhd.ui.fragment;

import com.ralnoro.nhd.callback.ChannelListener;

import java.util.List;

final class NewsTabsDataListener implements ChannelListener {

    private final NewsTabsFragment fragment;

    public static ChannelListener create(NewsTabsFragment newsTabsFragment) {
        return new NewsTabsDataListener(newsTabsFragment);
    }

    private NewsTabsDataListener(NewsTabsFragment newsTabsFragment) {
        this.fragment = newsTabsFragment;
    }

    @Override
    public void onChannelsLoaded(List list) {
        // The list is raw-typed, as the interface method is declared, and passed on as is.
        this.fragment.onChannelsLoaded(list);
    }
}
