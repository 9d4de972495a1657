// Stand-in for the Baidu map SDK's overlay listener of the host (library not served): a removed
// overlay leaves the host's lists and the engine.
package com.baidu.mapapi.map;

import android.os.Bundle;

class OverlayChangeHandler implements Overlay.Listener {
    private final MapOverlayHost host;

    OverlayChangeHandler(MapOverlayHost host) {
        this.host = host;
    }

    @Override
    public void onRemove(Overlay overlay) {
        host.allOverlays.remove(overlay);
        host.overlays.remove(overlay);
        host.animatedOverlays.remove(overlay);
        if (host.mapControl != null) {
            Bundle bundle = new Bundle();
            overlay.writeToBundle(bundle);
            host.mapControl.removeOverlay(bundle);
        }
    }
}
