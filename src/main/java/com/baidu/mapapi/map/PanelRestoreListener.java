/*
 * When the animation ends, this notifies the panel's callback that the view was dismissed. It then
 * clears the view's horizontal translation and restores the height captured at construction, so
 * the view returns to its resting size and position.
 */
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.ViewGroup;

class PanelRestoreListener extends AnimatorListenerAdapter
{
  final AnimatedPanel panel;
  final ViewGroup.LayoutParams params;
  final int height;

  PanelRestoreListener(AnimatedPanel paramAnimatedPanel, ViewGroup.LayoutParams paramLayoutParams, int paramInt)
  {
    this.panel = paramAnimatedPanel;
    this.params = paramLayoutParams;
    this.height = paramInt;
  }

  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    // The callback runs before the reset, so it still sees the view's final translated position.
    this.panel.callback.onDismiss(this.panel.panelView, this.panel.panelState);
    this.panel.panelView.setTranslationX(0.0F);
    this.params.height = this.height;
    this.panel.panelView.setLayoutParams(this.params);
  }
}
