// Stand-in for the Baidu map SDK's Overlay (library not served): common overlay fields (visible,
// zIndex, extra info), its listener and type; writeToBundle gives the engine its id and type.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.platform.comapi.map.OverlayType;

public abstract class Overlay {
    final String id = Integer.toHexString(System.identityHashCode(this));
    Listener listener;
    OverlayType type;
    boolean visible = true;
    int zIndex;
    Bundle extraInfo;

    public void remove() {
        if (listener != null) {
            listener.onRemove(this);
        }
    }

    void writeToBundle(Bundle bundle) {
        bundle.putString("id", id);
        bundle.putString("type", type == null ? getClass().getSimpleName() : type.name());
    }

    interface Listener {
        void onRemove(Overlay overlay);
    }
}
