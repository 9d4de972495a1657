/*
 * Forwards each click to AuthorVideoListFragment.onEmptyViewClick with the clicked view unchanged.
 * The constructor is private, so listenerFor is the only way to build one, and it returns a new
 * instance on every call.
 */
package com.ralnoro.nhd.ui.fragment;

import android.view.View;

/**
 * Forwards view clicks to AuthorVideoListFragment.onEmptyViewClick; holds a strong reference to that
 * fragment.
 */
final class AuthorVideoEmptyViewClickListener implements View.OnClickListener {
  private final AuthorVideoListFragment fragment;

  private AuthorVideoEmptyViewClickListener(AuthorVideoListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onClick(View view) {
    fragment.onEmptyViewClick(view);
  }

  public static View.OnClickListener listenerFor(AuthorVideoListFragment fragment) {
    return new AuthorVideoEmptyViewClickListener(fragment);
  }
}
