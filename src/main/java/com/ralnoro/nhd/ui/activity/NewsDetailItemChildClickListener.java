/*
 * Forwards item child clicks from a BaseQuickAdapter list to
 * NewsDetailActivity.onCommentItemChildClick. The adapter, the clicked child view and its position
 * are passed unchanged.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class NewsDetailItemChildClickListener implements BaseQuickAdapter.OnItemChildClickListener {
  /**
   * Held for as long as the adapter keeps this listener.
   */
  private final NewsDetailActivity activity;

  private NewsDetailItemChildClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

  private static BaseQuickAdapter.OnItemChildClickListener createInstance(NewsDetailActivity activity) {
        return new NewsDetailItemChildClickListener(activity);
  }

  /**
   * Returns a new instance per call, typed as the adapter's listener interface.
   */
  public static BaseQuickAdapter.OnItemChildClickListener create(NewsDetailActivity activity) {
        return new NewsDetailItemChildClickListener(activity);
  }

    @Override
  public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        activity.onCommentItemChildClick(adapter,view,position);
  }
}
