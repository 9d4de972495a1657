package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to onErrorViewClick, the second click handler of AuthorNewsListFragment; holds
 * the fragment strongly.
 */
final class AuthorNewsErrorViewClickListener implements View.OnClickListener {
  private final AuthorNewsListFragment fragment;

  private AuthorNewsErrorViewClickListener(AuthorNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onErrorViewClick(view);
  }

  /**
   * A new listener per call; attach it to the error view so clicks reach onErrorViewClick rather
   * than the empty handler.
   */
  public static View.OnClickListener listenerFor(AuthorNewsListFragment fragment) {
    return new AuthorNewsErrorViewClickListener(fragment);
  }
}
