// Stand-in for the Baidu map SDK's TextureMapView (library not served): a plain ViewGroup that keeps the
// views added to it with their MapViewLayoutParams; nothing is rendered.
package com.baidu.mapapi.map;

import android.content.Context;
import android.view.ViewGroup;

public class TextureMapView extends ViewGroup {
    public TextureMapView(Context context) {
        super(context);
    }

    /**
     * Children are never positioned, unlike the SDK's TextureMapView, which places them by their
     * layout params.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
