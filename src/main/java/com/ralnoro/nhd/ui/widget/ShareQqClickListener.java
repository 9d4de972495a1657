package com.ralnoro.nhd.ui.widget;

import android.view.View;

/**
 * Forwards clicks to SharePopup.onQqClick.
 */
final class ShareQqClickListener implements View.OnClickListener
{
  private final SharePopup target;

  private ShareQqClickListener(SharePopup target)
  {
    this.target = target;
  }

  /**
   * A new listener per call, holding the popup until the listener is dropped.
   */
  public static View.OnClickListener create(SharePopup target)
  {
    return new ShareQqClickListener(target);
  }

  public void onClick(View view)
  {
    this.target.onQqClick(view);
  }
}
