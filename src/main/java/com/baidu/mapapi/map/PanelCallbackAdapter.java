/*
 * Bridges AnimatedPanel's callback to the PanelController's listener. Show and dismiss events are
 * forwarded only when a listener is set, and canDismiss accepts every object, so no dismissal is
 * vetoed here.
 */
package com.baidu.mapapi.map;

import android.view.View;

class PanelCallbackAdapter
  implements AnimatedPanel.PanelCallback
{
  final PanelController controller;

  PanelCallbackAdapter(PanelController paramPanelController)
  {
    this.controller = paramPanelController;
  }

  @Override
  public boolean canDismiss(Object paramObject)
  {
    return true;
  }

  @Override
  public void onDismiss(View paramView, Object paramObject)
  {
    // The listener is read again on each call, so one set or cleared after construction is
    // honoured.
    if (this.controller.listener != null)
      this.controller.listener.onDismiss();
  }

  @Override
  public void onShow()
  {
    if (this.controller.listener != null)
      this.controller.listener.onShow();
  }
}
