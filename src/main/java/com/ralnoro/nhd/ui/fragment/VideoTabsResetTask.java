/*
 * A Runnable that calls VideoTabsFragment.resetToFirstTab. setupTabs posts it with a 200 ms delay,
 * and it holds the fragment until it runs.
 */
package com.ralnoro.nhd.ui.fragment;

final class VideoTabsResetTask implements Runnable {
  private final VideoTabsFragment fragment;

  private VideoTabsResetTask(VideoTabsFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void run() {
    fragment.resetToFirstTab();
  }

  public static Runnable runnableFor(VideoTabsFragment fragment) {
    return new VideoTabsResetTask(fragment);
  }
}
