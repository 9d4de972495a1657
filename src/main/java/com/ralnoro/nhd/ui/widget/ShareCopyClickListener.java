/*
 * Routes a click to the SharePopup bound by wrap by calling its onCopyClick with the clicked view;
 * the listener holds no other state.
 */
package com.ralnoro.nhd.ui.widget;

import android.view.View;

final class ShareCopyClickListener implements View.OnClickListener
{
  private final SharePopup target;
  
  private ShareCopyClickListener(SharePopup target)
  {
    this.target = target;
  }
  
  private static View.OnClickListener wrapPrivate(SharePopup target)
  {
    return new ShareCopyClickListener(target);
  }
  
  public static View.OnClickListener wrap(SharePopup target)
  {
    return new ShareCopyClickListener(target);
  }
  
  public void onClick(View view)
  {
    this.target.onCopyClick(view);
  }
}
