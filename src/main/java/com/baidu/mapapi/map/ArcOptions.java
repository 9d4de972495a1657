/*
 * Collects the look and placement of a map arc drawn through a start, middle and end point, then
 * turns them into overlay data. Each setter returns this so calls chain. toOverlay copies every
 * setting, defaults included, into a new ArcOverlayData, so reassigning a setting later does not
 * change an overlay already built.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public final class ArcOptions extends OverlayOptions
{
  private static final String TAG = ArcOptions.class.getSimpleName();
  /**
   * Defaults to 0xFF000000, which is opaque black in Android's ARGB int format.
   */
  private int color = 0xFF000000;
  Bundle extraInfo;
  private LatLng middlePoint;
  /**
   * Stroke width. It stays 5 unless setWidth is given a positive value.
   */
  private int width = 5;
  int zIndex;
  private LatLng startPoint;
  private LatLng endPoint;
  boolean visible = true;

  public int getColor()
  {
    return this.color;
  }

  public LatLng getEndPoint()
  {
    return this.endPoint;
  }

  public Bundle getExtraInfo()
  {
    return this.extraInfo;
  }

  public LatLng getMiddlePoint()
  {
    return this.middlePoint;
  }

  public LatLng getStartPoint()
  {
    return this.startPoint;
  }

  public int getWidth()
  {
    return this.width;
  }

  public int getZIndex()
  {
    return this.zIndex;
  }

  public boolean isVisible()
  {
    return this.visible;
  }

  @Override
  Overlay toOverlay()
  {
    ArcOverlayData localArcOverlayData = new ArcOverlayData();
    localArcOverlayData.visible = this.visible;
    localArcOverlayData.zIndex = this.zIndex;
    localArcOverlayData.extraInfo = this.extraInfo;
    localArcOverlayData.color = this.color;
    localArcOverlayData.width = this.width;
    localArcOverlayData.startPoint = this.startPoint;
    localArcOverlayData.middlePoint = this.middlePoint;
    localArcOverlayData.endPoint = this.endPoint;
    return localArcOverlayData;
  }

  public ArcOptions setColor(int paramInt)
  {
    this.color = paramInt;
    return this;
  }

  public ArcOptions setExtraInfo(Bundle paramBundle)
  {
    this.extraInfo = paramBundle;
    return this;
  }

  public ArcOptions setPoints(LatLng paramLatLng1, LatLng paramLatLng2, LatLng paramLatLng3)
  {
    // All three points must be non-null. If any one is null, nothing is stored and
    // IllegalArgumentException is thrown.
    if ((paramLatLng1 != null) && (paramLatLng2 != null) && (paramLatLng3 != null))
    {
      // Points are compared with ==, so this rejects passing the same LatLng object twice. Two
      // separate objects with equal coordinates are accepted.
      if ((paramLatLng1 == paramLatLng2) || (paramLatLng1 == paramLatLng3) || (paramLatLng2 == paramLatLng3))
      {
        throw new IllegalArgumentException("start and middle and end points can not be same");
      }
      this.startPoint = paramLatLng1;
      this.middlePoint = paramLatLng2;
      this.endPoint = paramLatLng3;
      return this;
    }
    throw new IllegalArgumentException("start and middle and end points can not be null");
  }

  public ArcOptions setVisible(boolean paramBoolean)
  {
    this.visible = paramBoolean;
    return this;
  }

  public ArcOptions setWidth(int paramInt)
  {
    // Zero or negative widths are ignored without error: setWidth(0) keeps the previous width,
    // which is 5 by default.
    if (paramInt > 0)
      this.width = paramInt;
    return this;
  }

  public ArcOptions setZIndex(int paramInt)
  {
    this.zIndex = paramInt;
    return this;
  }
}
