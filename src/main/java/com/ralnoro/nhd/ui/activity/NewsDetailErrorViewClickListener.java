/*
 * Click listener for the news detail error view; any click calls onRefresh on the activity.
 */
package com.ralnoro.nhd.ui.activity;

import android.view.View;

final class NewsDetailErrorViewClickListener implements View.OnClickListener {
  private final NewsDetailActivity activity;

  private NewsDetailErrorViewClickListener(NewsDetailActivity activity) {
      this.activity = activity;
  }

  private static View.OnClickListener createInstance(NewsDetailActivity activity) {
    return new NewsDetailErrorViewClickListener(activity);
  }

  public static View.OnClickListener create(NewsDetailActivity activity) {
    return new NewsDetailErrorViewClickListener(activity);
  }

  @Override
  public void onClick(View view) {
      activity.onRefresh();
  }
}
