package com.ralnoro.nhd.ui.widget;

import android.view.View;

/**
 * Forwards clicks to SharePopup.dismiss.
 */
final class ShareSureClickListener implements View.OnClickListener
{
  private final SharePopup target;

  private ShareSureClickListener(SharePopup target)
  {
    this.target = target;
  }

  public static View.OnClickListener create(SharePopup target)
  {
    return new ShareSureClickListener(target);
  }

  public void onClick(View view)
  {
    // The only action is dismiss; the clicked view is passed along to it.
    this.target.dismiss(view);
  }
}
