package com.ralnoro.nhd.ui.fragment;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Passes item clicks, with adapter, view and position unchanged, to
 * FavorNewsListFragment.onItemClick; one instance per fragment.
 */
final class FavorNewsItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final FavorNewsListFragment fragment;

  private FavorNewsItemClickListener(FavorNewsListFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
    fragment.onItemClick(adapter, view, position);
  }

  public static BaseQuickAdapter.OnItemClickListener listenerFor(FavorNewsListFragment fragment) {
    return new FavorNewsItemClickListener(fragment);
  }
}
