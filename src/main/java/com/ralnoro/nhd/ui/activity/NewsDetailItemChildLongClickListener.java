/*
 * Forwards item child long clicks from a BaseQuickAdapter list to
 * NewsDetailActivity.onCommentItemChildLongClick, passing the adapter, child view and position
 * unchanged.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;

final class NewsDetailItemChildLongClickListener implements BaseQuickAdapter.OnItemChildLongClickListener {
  private final NewsDetailActivity activity;

  private NewsDetailItemChildLongClickListener(NewsDetailActivity activity) {
        this.activity = activity;
    }

  private static BaseQuickAdapter.OnItemChildLongClickListener createInstance(NewsDetailActivity activity) {
        return new NewsDetailItemChildLongClickListener(activity);
  }

  public static BaseQuickAdapter.OnItemChildLongClickListener create(NewsDetailActivity activity) {
        return new NewsDetailItemChildLongClickListener(activity);
  }

    @Override
  public boolean onItemChildLongClick(BaseQuickAdapter adapter, View view, int position) {
        return activity.onCommentItemChildLongClick(adapter,view,position);
  }
}
