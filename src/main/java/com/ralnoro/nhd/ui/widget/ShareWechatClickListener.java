package com.ralnoro.nhd.ui.widget;

import android.view.View;

/**
 * Forwards clicks to SharePopup.onWechatClick.
 */
final class ShareWechatClickListener implements View.OnClickListener
{
  private final SharePopup target;

  private ShareWechatClickListener(SharePopup target)
  {
    this.target = target;
  }

  /**
   * Each call creates a new listener; the clicked view reaches onWechatClick unchanged.
   */
  public static View.OnClickListener create(SharePopup target)
  {
    return new ShareWechatClickListener(target);
  }

  public void onClick(View view)
  {
    this.target.onWechatClick(view);
  }
}
