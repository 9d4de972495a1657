package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Passes item clicks, with adapter, view and position unchanged, to
 * AuthorNewsListFragment.onItemClick; one instance per fragment.
 */
final class AuthorNewsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final AuthorNewsListFragment fragment;

  private AuthorNewsItemClickListener(AuthorNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    fragment.onItemClick(adapter, view, position);
  }

  public static BaseQuickAdapter.OnItemClickListener listenerFor(AuthorNewsListFragment fragment) {
    return new AuthorNewsItemClickListener(fragment);
  }
}
