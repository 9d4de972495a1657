/*
 * Animation update listener that makes the panel's height follow the animator frame by frame.
 */
package com.baidu.mapapi.map;

import android.animation.ValueAnimator;
import android.view.ViewGroup;

class PanelHeightAnimator
  implements ValueAnimator.AnimatorUpdateListener
{
  final AnimatedPanel panel;
  final ViewGroup.LayoutParams params;

  PanelHeightAnimator(AnimatedPanel paramAnimatedPanel, ViewGroup.LayoutParams paramLayoutParams)
  {
    this.panel = paramAnimatedPanel;
    this.params = paramLayoutParams;
  }

  @Override
  public void onAnimationUpdate(ValueAnimator paramValueAnimator)
  {
    // The animator must produce Integer values, or this cast throws.
    this.params.height = ((Integer)paramValueAnimator.getAnimatedValue()).intValue();
    // Setting the params again makes the view re-lay out with the new height.
    this.panel.panelView.setLayoutParams(this.params);
  }
}
