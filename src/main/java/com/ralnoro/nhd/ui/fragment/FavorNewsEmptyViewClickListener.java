package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards view clicks to FavorNewsListFragment.onEmptyViewClick; holds a strong reference to that
 * fragment.
 */
final class FavorNewsEmptyViewClickListener implements View.OnClickListener {
  private final FavorNewsListFragment fragment;

  private FavorNewsEmptyViewClickListener(FavorNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view reaches onEmptyViewClick unchanged, and the fragment is held until this
    // listener itself is dropped.
    fragment.onEmptyViewClick(view);
  }

  public static View.OnClickListener listenerFor(FavorNewsListFragment fragment) {
    return new FavorNewsEmptyViewClickListener(fragment);
  }
}
