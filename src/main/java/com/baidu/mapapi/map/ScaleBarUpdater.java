/*
 * Keeps the scale bar in step with the map. On each map state change it reads the zoom level. When
 * the level differs from the bar's stored lastScale, it looks up a ground length for that level,
 * converts it to pixels, resizes the line and relabels both text views. Every other listener
 * callback does nothing, and onLabelLongClick returns false.
 */
package com.baidu.mapapi.map;

import android.graphics.Bitmap;
import android.view.MotionEvent;

import com.baidu.mapapi.model.projection.MercatorPoint;
import com.baidu.platform.comapi.map.MapState;
import com.baidu.platform.comapi.map.MapViewListener;

import javax.microedition.khronos.opengles.GL10;

class ScaleBarUpdater
  implements MapViewListener
{
  final ScaleBarView scaleBar;

  ScaleBarUpdater(ScaleBarView paramScaleBarView)
  {
    this.scaleBar = paramScaleBarView;
  }

  @Override
  public void onMapStateChanged()
  {
    // Both mapControl and its controller may be null, in which case nothing is updated.
    if ((this.scaleBar.mapControl != null) && (this.scaleBar.mapControl.getController() != null))
    {
      float f = this.scaleBar.mapControl.getController().getMapState().level;
      // Only recompute the scale label when the zoom level changed
      if (this.scaleBar.lastScale != f)
      {
        // The level is truncated for the lookup, so level 12.7 uses entry 12.
        int i = ScaleBarView.scaleLengths.get((int)f);
        // Metres divided by metres per pixel gives the bar length in pixels. For example, 500 m at
        // 2.0 m/px gives 250 px.
        int j = (int)(i / this.scaleBar.mapControl.getController().getMapState().metersPerPixel);
        // Half the length goes on each side, so 250 px gives 125 px of padding left and right. An
        // odd length loses one pixel to integer division.
        this.scaleBar.scaleLine.setPadding(j / 2, 0, j / 2, 0);
        String str;
        // Lengths of 1000 m or more are shown in kilometres using integer division, so 2500 shows
        // as 2 km. Shorter lengths are shown in metres.
        if (i >= 1000)
          str = String.format(" %d公里 ", i / 1000);
        else
          str = String.format(" %d米 ", i);
        this.scaleBar.scaleText.setText(str);
        this.scaleBar.scaleTextShadow.setText(str);
        this.scaleBar.lastScale = f;
      }
      // Layout is refreshed on every state change, even when the level and label are unchanged.
      this.scaleBar.updateLayout();
      this.scaleBar.requestLayout();
    }
  }

  @Override
  public void onBitmapReady(Bitmap paramBitmap)
  {
  }

  @Override
  public void onMapClick(MercatorPoint paramMercatorPoint)
  {
  }

  @Override
  public void onLabelClick(String paramString)
  {
  }

  @Override
  public void onDrawFrame(GL10 paramGL10, MapState paramMapState)
  {
  }

  @Override
  public void onVisibilityChanged(boolean paramBoolean)
  {
  }

  @Override
  public void onMapLoaded()
  {
  }

  @Override
  public void onMapDoubleClick(MercatorPoint paramMercatorPoint)
  {
  }

  @Override
  public boolean onLabelLongClick(String paramString)
  {
    return false;
  }

  @Override
  public void onMapRendered()
  {
  }

  @Override
  public void onMapLongClick(MercatorPoint paramMercatorPoint)
  {
  }

  @Override
  public void onMapStateChangeStart(MapState paramMapState)
  {
  }

  @Override
  public void onMapIdle()
  {
  }

  @Override
  public void onMapPress(MercatorPoint paramMercatorPoint)
  {
  }

  @Override
  public void onMapStateChanging(MapState paramMapState)
  {
  }

  @Override
  public void onMapDestroyed()
  {
  }

  @Override
  public void onMapRelease(MercatorPoint paramMercatorPoint)
  {
  }

  @Override
  public void onMapStateChangeFinish(MapState paramMapState)
  {
  }

  @Override
  public void onTouchEvent(MotionEvent paramMotionEvent)
  {
  }
}
