/*
 * Forwards each click to AuthorNewsListFragment.onEmptyViewClick with the clicked view unchanged.
 * The constructor is private, so listenerFor is the only way to build one, and it returns a new
 * instance on every call.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards view clicks to AuthorNewsListFragment.onEmptyViewClick; holds a strong reference to that
 * fragment.
 */
final class AuthorNewsEmptyViewClickListener implements View.OnClickListener {
  private final AuthorNewsListFragment fragment;

  private AuthorNewsEmptyViewClickListener(AuthorNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEmptyViewClick(view);
  }

  public static View.OnClickListener listenerFor(AuthorNewsListFragment fragment) {
    return new AuthorNewsEmptyViewClickListener(fragment);
  }
}
