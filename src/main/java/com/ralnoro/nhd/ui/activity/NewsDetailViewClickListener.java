package com.ralnoro.nhd.ui.activity;

import android.view.View;

/**
 * Forwards error-view clicks to the news detail activity; it holds a strong reference to the
 * activity.
 */
final class NewsDetailViewClickListener implements View.OnClickListener {
  private final NewsDetailActivity activity;

  private NewsDetailViewClickListener(NewsDetailActivity activity) {
      this.activity = activity;
  }

  private static View.OnClickListener createInstance(NewsDetailActivity activity) {
    return new NewsDetailViewClickListener(activity);
  }

  public static View.OnClickListener create(NewsDetailActivity activity) {
    return new NewsDetailViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
      activity.onRefresh();
  }
}
