/*
 * Hit-tests the host's current overlay item with the three given ints and returns the result as a
 * Bundle. It returns null when no item is set or nothing is hit.
 */
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.map.OverlayBundleProvider;

class OverlayHitProvider
  implements OverlayBundleProvider
{
  final MapOverlayHost host;

  OverlayHitProvider(MapOverlayHost paramMapOverlayHost)
  {
    this.host = paramMapOverlayHost;
  }

  @Override
  public Bundle getOverlayBundle(int paramInt1, int paramInt2, int paramInt3)
  {
    // The item is checked and tested under popupLock, which is released in finally even on the
    // early returns.
    this.host.popupLock.lock();
    try
    {
      if (this.host.currentOverlayItem == null)
        return null;
      OverlayHitResult localOverlayHitResult = this.host.currentOverlayItem.hitTest(paramInt1, paramInt2, paramInt3);
      if (localOverlayHitResult == null)
        return null;
      return localOverlayHitResult.toBundle();
    }
    finally
    {
      this.host.popupLock.unlock();
    }
  }
}
