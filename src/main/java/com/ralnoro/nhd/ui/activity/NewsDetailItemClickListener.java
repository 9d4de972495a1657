/*
 * Forwards whole-item clicks from a BaseQuickAdapter list to
 * NewsDetailActivity.onCommentItemClick, with adapter, clicked view and position unchanged.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class NewsDetailItemClickListener implements BaseQuickAdapter.OnItemClickListener {
  private final NewsDetailActivity activity;

  private NewsDetailItemClickListener(NewsDetailActivity activity) {
      this.activity = activity;
  }

  private static BaseQuickAdapter.OnItemClickListener createInstance(NewsDetailActivity activity) {
    return new NewsDetailItemClickListener(activity);
  }

  public static BaseQuickAdapter.OnItemClickListener create(NewsDetailActivity activity) {
    return new NewsDetailItemClickListener(activity);
  }

    @Override
  public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
      activity.onCommentItemClick(adapter,view,position);
  }
}
