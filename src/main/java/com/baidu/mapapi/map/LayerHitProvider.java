/*
 * Answers the platform's layer hit queries by hit-testing the host's active overlay with the three
 * given ints. It returns the hit as a Bundle, or null when there is no active overlay or nothing
 * is hit. The Context argument is not used.
 */
package com.baidu.mapapi.map;

import android.content.Context;
import android.os.Bundle;

import com.baidu.platform.comapi.map.LayerBundleProvider;

class LayerHitProvider
  implements LayerBundleProvider
{
  final MapOverlayHost host;

  LayerHitProvider(MapOverlayHost paramMapOverlayHost)
  {
    this.host = paramMapOverlayHost;
  }

  @Override
  public Bundle getLayerBundle(int paramInt1, int paramInt2, int paramInt3, Context paramContext)
  {
    // The overlay is read and tested while activeOverlayLock is held. The finally block releases
    // the lock on every path, including both early null returns and any exception from hitTest.
    this.host.activeOverlayLock.lock();
    try
    {
      if (this.host.activeOverlay == null)
        return null;
      OverlayHitResult localOverlayHitResult = this.host.activeOverlay.hitTest(paramInt1, paramInt2, paramInt3);
      if (localOverlayHitResult == null)
        return null;
      return localOverlayHitResult.toBundle();
    }
    finally
    {
      this.host.activeOverlayLock.unlock();
    }
  }
}
