/*
 * A ChannelListener that passes each delivered channel list, unchanged, to
 * VideoTabsFragment.onChannelsLoaded. VideoTabsFragment creates a new one for every
 * ChannelCache.loadChannels request.
 */
package com.ralnoro.nhd.ui.fragment;

import com.ralnoro.nhd.callback.ChannelListener;

import java.util.List;

final class VideoChannelCallback implements ChannelListener {
  private final VideoTabsFragment fragment;

  private VideoChannelCallback(VideoTabsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onChannelsLoaded(List channels) {
    fragment.onChannelsLoaded(channels);
  }

  public static ChannelListener callbackFor(VideoTabsFragment fragment) {
    return new VideoChannelCallback(fragment);
  }
}
