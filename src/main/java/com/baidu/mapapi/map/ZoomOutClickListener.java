/*
 * Click handler that lowers the current map state's zoom level by one and asks the controller to
 * animate to that state over 300 time units as defined by animateTo. No bounds are applied to the
 * new level here.
 */
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.platform.comapi.map.MapState;

class ZoomOutClickListener
  implements View.OnClickListener
{
  final ScaleBarView scaleBar;

  ZoomOutClickListener(ScaleBarView paramScaleBarView)
  {
    this.scaleBar = paramScaleBarView;
  }

  @Override
  public void onClick(View paramView)
  {
    MapState localMapState = this.scaleBar.mapControl.getController().getMapState();
    localMapState.level -= 1.0F;
    this.scaleBar.mapControl.getController().animateTo(localMapState, 300);
  }
}
