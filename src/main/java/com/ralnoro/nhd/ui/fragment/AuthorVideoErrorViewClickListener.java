package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards clicks to onErrorViewClick, the second click handler of AuthorVideoListFragment; holds
 * the fragment strongly.
 */
final class AuthorVideoErrorViewClickListener implements View.OnClickListener {
  private final AuthorVideoListFragment fragment;

  private AuthorVideoErrorViewClickListener(AuthorVideoListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    // The clicked view is passed through unchanged; the fragment reference is final and never
    // cleared here.
    fragment.onErrorViewClick(view);
  }

  public static View.OnClickListener listenerFor(AuthorVideoListFragment fragment) {
    return new AuthorVideoErrorViewClickListener(fragment);
  }
}
