/*
 * Animator listener that calls the panel's hideComplete when the animation ends. Android also
 * calls onAnimationEnd after a cancel, so a cancelled animation still completes the hide.
 */
package com.baidu.mapapi.map;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

class PanelHideListener extends AnimatorListenerAdapter
{
  final AnimatedPanel panel;

  PanelHideListener(AnimatedPanel paramAnimatedPanel)
  {
    this.panel = paramAnimatedPanel;
  }

  @Override
  public void onAnimationEnd(Animator paramAnimator)
  {
    this.panel.hideComplete();
  }
}
