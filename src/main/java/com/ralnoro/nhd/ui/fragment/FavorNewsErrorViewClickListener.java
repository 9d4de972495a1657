package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to onErrorViewClick, the second click handler of FavorNewsListFragment; holds
 * the fragment strongly.
 */
final class FavorNewsErrorViewClickListener implements View.OnClickListener {
  private final FavorNewsListFragment fragment;

  private FavorNewsErrorViewClickListener(FavorNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onErrorViewClick(view);
  }

  /**
   * Each call makes a fresh listener; keeping it on a view keeps the fragment reachable too.
   */
  public static View.OnClickListener listenerFor(FavorNewsListFragment fragment) {
    return new FavorNewsErrorViewClickListener(fragment);
  }
}
