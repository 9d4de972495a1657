package com.ralnoro.nhd.ui.widget;

import android.view.View;

/**
 * Forwards clicks to SharePopup.onFriendClick.
 */
final class ShareFriendClickListener implements View.OnClickListener
{
  private final SharePopup target;

  private ShareFriendClickListener(SharePopup target)
  {
    this.target = target;
  }

  /**
   * Each call creates a new listener; the clicked view reaches onFriendClick unchanged.
   */
  public static View.OnClickListener create(SharePopup target)
  {
    return new ShareFriendClickListener(target);
  }

  public void onClick(View view)
  {
    this.target.onFriendClick(view);
  }
}
