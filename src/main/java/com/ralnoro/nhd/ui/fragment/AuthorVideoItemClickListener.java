package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Passes item clicks, with adapter, view and position unchanged, to
 * AuthorVideoListFragment.onItemClick; one instance per fragment.
 */
final class AuthorVideoItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final AuthorVideoListFragment fragment;

  private AuthorVideoItemClickListener(AuthorVideoListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    fragment.onItemClick(adapter, view, position);
  }

  public static BaseQuickAdapter.OnItemClickListener listenerFor(AuthorVideoListFragment fragment) {
    return new AuthorVideoItemClickListener(fragment);
  }
}
