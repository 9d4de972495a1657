// Stand-in for the Baidu map SDK's hit-test result (library not served): which overlay item was hit.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class OverlayHitResult {
    private final String id;
    private final int index;

    public OverlayHitResult(String id, int index) {
        this.id = id;
        this.index = index;
    }

    Bundle toBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("id", id);
        bundle.putInt("index", index);
        return bundle;
    }
}
