package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards view clicks to AuthorNewsListFragment.onEmptyViewClick; holds a strong reference to that
 * fragment.
 */
final class AuthorNewsClickListener implements View.OnClickListener {
  private final AuthorNewsListFragment fragment;

  private AuthorNewsClickListener(AuthorNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEmptyViewClick(view);
  }

  public static View.OnClickListener listenerFor(AuthorNewsListFragment fragment) {
    return new AuthorNewsClickListener(fragment);
  }
}
